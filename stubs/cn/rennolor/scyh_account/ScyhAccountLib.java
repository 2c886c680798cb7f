package cn.rennolor.scyh_account;

/**
 * Stand-in for the maker's account and ad-switch library (not served): nobody is logged in, so the
 * app runs as the guest, and ads are off.
 */
public class ScyhAccountLib {
    private static final ScyhAccountLib INSTANCE = new ScyhAccountLib();

    public static ScyhAccountLib getInstance() {
        return INSTANCE;
    }

    /**
     * The logged-in account's id; null while nobody is logged in.
     */
    public String getLoginAccountId() {
        return null;
    }

    public boolean isShowAd() {
        return false;
    }

    public void advReport(String adCode, int place, int action) {
    }
}
