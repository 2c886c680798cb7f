/*
 * Binds BaseFragment's title text and system bar fields from a given view and clears them on
 * unbind. Unbinding is allowed once per instance.
 */
package com.obtador.recordingmaster.base;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtador.recordingmaster.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  /**
   * The fragment passes its own root view as source, so only ids inside that layout are found, and
   * missing ids leave the fields null.
   */
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.mtvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mtvTitle'", TextView.class);
    target.lySystemBar = Utils.findOptionalViewAsType(source, R.id.ly_system_bar, "field 'lySystemBar'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call throw instead of
    // repeating.
    this.target = null;

    target.mtvTitle = null;
    target.lySystemBar = null;
  }
}
