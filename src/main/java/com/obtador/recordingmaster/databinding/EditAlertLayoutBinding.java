/*
 * Binds the edit_alert_layout tree, a RelativeLayout root holding two plain View bars and three
 * TextViews: tv_no, tv_tip and tv_yes. Construction goes through inflate and bind. bind looks the
 * five ids up in order and stops at the first absent one with a NullPointerException naming it.
 * Otherwise it passes all five views to the private constructor.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class EditAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both bars are typed as plain View, so bind accepts any view class under their ids and callers
   * get only View methods.
   */
  @NonNull
  public final View barHorizontal;

  @NonNull
  public final View barVertical;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvYes;

  private EditAlertLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View barHorizontal,
      @NonNull View barVertical, @NonNull TextView tvNo, @NonNull TextView tvTip,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.barHorizontal = barHorizontal;
    this.barVertical = barVertical;
    this.tvNo = tvNo;
    this.tvTip = tvTip;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root; attaching below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.edit_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_horizontal;
      View barHorizontal = rootView.findViewById(id);
      if (barHorizontal == null) {
        break missingId;
      }

      id = R.id.bar_vertical;
      View barVertical = rootView.findViewById(id);
      if (barVertical == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast needs the layout's root to be a RelativeLayout. With
      // bar_vertical missing, for example, the block breaks there and tv_no through tv_yes are
      // never searched.
      return new EditAlertLayoutBinding((RelativeLayout) rootView, barHorizontal, barVertical,
          tvNo, tvTip, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
