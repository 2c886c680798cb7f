package com.ifmvo.togetherad.core.listener;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad listener (ad SDK, not rebuilt).
 */
public interface NativeExpress2Listener {
    void onAdStartRequest(String providerType);

    void onAdLoaded(String providerType, List<?> adList);

    void onAdFailed(String providerType, String failedMsg);

    void onAdFailedAll(String failedMsg);
}
