/*
 * Wires the play screen's views onto a PlayActivity and sends taps on the status, previous and
 * next buttons to its handlers, then undoes all of it on unbind. The constructor runs the
 * superclass binding first, then looks up each view by id under the source view. unbind may be
 * called only once: it clears the target's fields, detaches the three click listeners and finally
 * hands off to the superclass.
 */
package com.obtador.recordingmaster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtador.recordingmaster.R;
import com.obtador.recordingmaster.base.BaseMusicActivity_ViewBinding;

public class PlayActivity_ViewBinding extends BaseMusicActivity_ViewBinding {
    private PlayActivity target;

    /**
     * Kept only so unbind can detach the listeners; the previous and next buttons have no field on
     * the target, so these are the only references to them.
     */
    private View ivStatusView;
    private View ivPreView;
    private View ivNextView;

    public PlayActivity_ViewBinding(PlayActivity target) {
        // Uses the window's decor view as the root to search, so the activity's content must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PlayActivity_ViewBinding(final PlayActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup names its field in the description string, which goes into the error raised
        // if the required view is absent from the layout.
        target.ivPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'ivPoint'", ImageView.class);
        target.rlCd = Utils.findRequiredViewAsType(source, R.id.rl_cd, "field 'rlCd'", RelativeLayout.class);
        target.tvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_nowtime, "field 'tvNowTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_totaltime, "field 'tvTotalTime'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        // The status button is both stored as a field and given a click handler, so it is looked
        // up once and then cast, not bound twice.
        View view = Utils.findRequiredView(source, R.id.iv_status, "field 'ivStatus' and method 'onClickStatus'");
        target.ivStatus = Utils.castView(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        ivStatusView = view;
        // The debouncing listener drops a tap that arrives right after another, so a quick double
        // tap calls onClickStatus once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStatus(clicked);
            }
        });
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.pbLoad = Utils.findRequiredViewAsType(source, R.id.pb_load, "field 'pbLoad'", ProgressBar.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onClickPre'");
        ivPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPre(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNext'");
        ivNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickNext(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        // A second call fails here because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoint = null;
        target.rlCd = null;
        target.tvNowTime = null;
        target.tvTotalTime = null;
        target.seekBar = null;
        target.ivStatus = null;
        target.ivCenter = null;
        target.ivBg = null;
        target.pbLoad = null;
        target.tvSubTitle = null;
        target.tvTip = null;

        // Removing the listeners means the views no longer hold the anonymous handlers that refer
        // back to the activity.
        ivStatusView.setOnClickListener(null);
        ivStatusView = null;
        ivPreView.setOnClickListener(null);
        ivPreView = null;
        ivNextView.setOnClickListener(null);
        ivNextView = null;

        // Superclass bindings are released last, after this class's own.
        super.unbind();
    }
}
