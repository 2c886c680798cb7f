/*
 * Binds the dialog_ask_layout tree, a LinearLayout root holding three required TextViews:
 * tv_background, tv_exit and tv_msg. The inflate overloads produce the tree and defer to bind.
 * bind finds the three views in that order and either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class DialogAskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, and bind is its only caller, so the three fields are never null.
   */
  private DialogAskLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBackground,
      @NonNull TextView tvExit, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.tvBackground = tvBackground;
    this.tvExit = tvExit;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the new root, not parent, is returned; attachment happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ask_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_background;
      TextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogAskLayoutBinding((LinearLayout) rootView, tvBackground, tvExit, tvMsg);
    }
    // For instance, with tv_background present and tv_exit absent, id is left at tv_exit and its
    // resource name goes into the message; tv_msg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
