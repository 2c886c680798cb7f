package cn.rennolor.module_ad.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * Stand-in for the ad module's waiting dialog (ad SDK, not rebuilt): a plain dialog with a
 * spinner, shown while the caller works.
 */
public class WaitAdDialog extends Dialog {
    public WaitAdDialog(Activity activity, boolean cancelable) {
        super(activity);
        setCancelable(cancelable);
        setContentView(new ProgressBar(activity));
    }

    public void onDestroy() {
        dismiss();
    }
}
