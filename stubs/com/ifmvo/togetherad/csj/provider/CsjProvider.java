package com.ifmvo.togetherad.csj.provider;

/**
 * Stand-in for the ad SDK's provider settings (ad SDK, not rebuilt).
 */
public class CsjProvider {
    public static class NativeExpress {
        public static final NativeExpress INSTANCE = new NativeExpress();

        public void setExpressViewAcceptedSize(float width, float height) {
        }
    }

    public static class Banner {
        public static final Banner INSTANCE = new Banner();

        public void setExpressViewAcceptedSize(float width, float height) {
        }
    }
}
