package cn.rennolor.scyh_account.onClick;

import android.os.SystemClock;
import android.view.View;

/**
 * Stand-in for the account library's click listener (not served): passes a tap on to
 * onMultiClick unless it comes within MIN_CLICK_DELAY_TIME of the last one passed on.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
