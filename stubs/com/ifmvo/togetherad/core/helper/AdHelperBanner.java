package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import cn.rennolor.module_ad.DefaultImp.DefaultBannerListenerImp;

/**
 * Stand-in for the ad SDK's banner helper (ad SDK, not rebuilt): no banner is ever served.
 */
public class AdHelperBanner {
    public static final AdHelperBanner INSTANCE = new AdHelperBanner();

    public void show(Activity activity, String alias, ViewGroup container, DefaultBannerListenerImp listener) {
        listener.onNoAd();
    }

    public void destroy() {
    }
}
