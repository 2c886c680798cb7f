/*
 * getExpress2List answers onAdFailedAll before returning; constructor arguments are ignored and
 * Companion.show draws nothing.
 */
package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import cn.rennolor.module_ad.template.NativeExpress2TemplateSimple;

import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;

/**
 * Stand-in for the ad SDK's native ad helper (ad SDK, not rebuilt): no ad is ever served.
 */
public class AdHelperNativeExpress2 {
    public static final Companion Companion = new Companion();

    public AdHelperNativeExpress2(Activity activity, String alias, int adCount) {
    }

    public void getExpress2List(NativeExpress2Listener listener) {
        listener.onAdFailedAll("no ads here");
    }

    public void destroyAllExpress2Ad() {
    }

    public static final class Companion {
        public void show(Activity activity, Object ad, ViewGroup container,
                         NativeExpress2TemplateSimple template, NativeExpress2ViewListener listener) {
        }
    }
}
