/*
 * Binds BaseActivity's title-bar and loading view fields by looking up their ids in a source view,
 * and clears them again on unbind. Each lookup is optional, so a layout missing one of these ids
 * leaves that field null instead of failing. Unbinding works once per instance.
 */
package com.obtador.recordingmaster.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtador.recordingmaster.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // The whole window decor view is searched, so the views are found only if the activity's
    // content is already set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the found view is not of the
    // requested class.
    target.lySystemParent = Utils.findOptionalViewAsType(source, R.id.ly_system_parent, "field 'lySystemParent'", LinearLayout.class);
    target.ivLine = Utils.findOptionalViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.lySystemBar = Utils.findOptionalViewAsType(source, R.id.ly_system_bar, "field 'lySystemBar'", LinearLayout.class);
    target.mtvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.mivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'mivBack'", ImageView.class);
    target.mivRight = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'mivRight'", ImageView.class);
    target.tvRight = Utils.findOptionalViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.lyDataLoad = Utils.findOptionalViewAsType(source, R.id.ly_data_load, "field 'lyDataLoad'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind call fails here because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbinding.
    target.lySystemParent = null;
    target.ivLine = null;
    target.lySystemBar = null;
    target.mtvTitle = null;
    target.mivBack = null;
    target.mivRight = null;
    target.tvRight = null;
    target.lyDataLoad = null;
  }
}
