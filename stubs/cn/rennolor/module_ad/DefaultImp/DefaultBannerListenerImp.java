package cn.rennolor.module_ad.DefaultImp;

/**
 * Stand-in for the ad module's banner listener (ad SDK, not rebuilt).
 */
public class DefaultBannerListenerImp {
    public void onAdFailedAll(String msg) {
    }

    public void onAdClose(String msg) {
    }

    public void onNoAd() {
    }

    public void onAdLoaded(String msg) {
    }
}
