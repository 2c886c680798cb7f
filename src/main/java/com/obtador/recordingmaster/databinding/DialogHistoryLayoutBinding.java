/*
 * Binds the dialog_history_layout tree to typed fields: a content LinearLayout, a ProgressBar, a
 * RecyclerView and two TextViews. bind searches five ids in order and stores the root object
 * twice, as rootView and as rlRoot, before passing everything to the private constructor. Any
 * failed search throws a NullPointerException naming the id.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class DialogHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Same object as rootView, because bind assigns the root to both, so changes made through rlRoot
   * also affect what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  private DialogHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lyContent, @NonNull ProgressBar pbLoad,
      @NonNull RecyclerView recyclerview, @NonNull RelativeLayout rlRoot, @NonNull TextView tvMsg,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.pbLoad = pbLoad;
    this.recyclerview = recyclerview;
    this.rlRoot = rlRoot;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the root is returned; parent only provides layout params
    // and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = rootView.findViewById(id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The layout's root view is rl_root itself.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id is reassigned here after the rl_root step, which left it untouched, so a missing tv_msg
      // is reported under its own name.
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast twice, here and for rlRoot, with the same result; a root that is not a
      // RelativeLayout throws ClassCastException at the earlier cast, before tv_msg is looked up.
      return new DialogHistoryLayoutBinding((RelativeLayout) rootView, lyContent, pbLoad,
          recyclerview, rlRoot, tvMsg, tvName);
    }
    // Only the five searched ids can appear in this message; rl_root never does.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
