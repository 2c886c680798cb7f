/*
 * Binds the mini player bar views of a BaseMusicActivity on top of what the parent binding class
 * already binds, and sends clicks on three of those views to the activity's handlers. The
 * constructor finds each view in a source view, writes the matches into the activity's fields, and
 * keeps its own references to the clickable views so unbind can detach their listeners. unbind
 * clears the activity fields, removes those listeners and then runs the parent unbind; the object
 * can be unbound only once.
 */
package com.obtador.recordingmaster.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obtador.recordingmaster.R;

public class BaseMusicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseMusicActivity target;

  private View ivMiniMenuView;

  private View rlMiniBarView;

  private View ivMiniPlaystatusView;

  public BaseMusicActivity_ViewBinding(BaseMusicActivity target) {
    // Binding against the decor view means the activity's content view must already be set, or
    // none of the lookups will find anything.
    this(target, target.getWindow().getDecorView());
  }

  public BaseMusicActivity_ViewBinding(final BaseMusicActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_mini_menu);
    // The field is assigned before the null check, so ivMiniMenu can end up null, and a listener
    // is attached only when the view was found.
    target.ivMiniMenu = Utils.castView(view, R.id.iv_mini_menu, "field 'ivMiniMenu'", ImageView.class);
    if (view != null) {
      ivMiniMenuView = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive in quick
      // succession, so a double tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickHistory(p0);
        }
      });
    }
    // These four are optional lookups: when the layout lacks one, its field is set to null instead
    // of the bind failing.
    target.ivMiniBg = Utils.findOptionalViewAsType(source, R.id.iv_mini_bg, "field 'ivMiniBg'", ImageView.class);
    target.tvMiniName = Utils.findOptionalViewAsType(source, R.id.tv_mini_name, "field 'tvMiniName'", TextView.class);
    target.tvMiniSubName = Utils.findOptionalViewAsType(source, R.id.tv_mini_subname, "field 'tvMiniSubName'", TextView.class);
    target.pbMiniLoad = Utils.findOptionalViewAsType(source, R.id.pb_mini_load, "field 'pbMiniLoad'", ProgressBar.class);
    // The bar and the play status icon are bound only for clicks and get no field on the activity.
    view = source.findViewById(R.id.rl_mini_bar);
    if (view != null) {
      rlMiniBarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickLive(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_mini_playstatus);
    if (view != null) {
      ivMiniPlaystatusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickPlaystatus(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseMusicActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMiniMenu = null;
    target.ivMiniBg = null;
    target.tvMiniName = null;
    target.tvMiniSubName = null;
    target.pbMiniLoad = null;

    // Only views that were found in the constructor hold a listener to detach; dropping the
    // reference lets the view be collected.
    if (ivMiniMenuView != null) {
      ivMiniMenuView.setOnClickListener(null);
      ivMiniMenuView = null;
    }
    if (rlMiniBarView != null) {
      rlMiniBarView.setOnClickListener(null);
      rlMiniBarView = null;
    }
    if (ivMiniPlaystatusView != null) {
      ivMiniPlaystatusView.setOnClickListener(null);
      ivMiniPlaystatusView = null;
    }

    // The parent's unbind runs last, after this class has cleared the fields and listeners it set.
    super.unbind();
  }
}
