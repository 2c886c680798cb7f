package com.ifmvo.togetherad.core.listener;

/**
 * Stand-in for the ad SDK's native ad view listener (ad SDK, not rebuilt).
 */
public interface NativeExpress2ViewListener {
    void onAdExposed(String providerType);

    void onAdClicked(String providerType);

    void onAdClose(String providerType);

    void onAdRenderSuccess(String providerType);

    void onAdRenderFailed(String providerType);
}
