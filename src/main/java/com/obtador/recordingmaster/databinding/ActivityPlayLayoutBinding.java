/*
 * Binds the views of the activity_play_layout resource to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each required id in a fixed order, builds the nested title binding
 * from the included view, and hands every result to the private constructor. The instance holds
 * only references and keeps no other state. A missing id ends bind with a NullPointerException
 * naming that id, instead of returning a partly filled binding.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class ActivityPlayLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as RelativeLayout because bind casts the view it receives to
   * that class; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout lyAction;

  @NonNull
  public final LinearLayout lySeekbar;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RelativeLayout rlCd;

  @NonNull
  public final SeekBar seekBar;

  /**
   * Held as the included layout's binding object rather than as a view; bind creates it from the
   * view found under the title id.
   */
  @NonNull
  public final IncludeCommonTextTitleBinding title;

  @NonNull
  public final TextView tvNowtime;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTotaltime;

  /**
   * Typed as plain View, so bind accepts any view class under this id and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private, so bind is the only way to create an instance, and every field holds a view that bind
   * found non-null.
   */
  private ActivityPlayLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivCenter, @NonNull ImageView ivNext, @NonNull ImageView ivPoint,
      @NonNull ImageView ivPre, @NonNull ImageView ivStatus, @NonNull LinearLayout lyAction,
      @NonNull LinearLayout lySeekbar, @NonNull ProgressBar pbLoad, @NonNull RelativeLayout rlCd,
      @NonNull SeekBar seekBar, @NonNull IncludeCommonTextTitleBinding title,
      @NonNull TextView tvNowtime, @NonNull TextView tvSubtitle, @NonNull TextView tvTip,
      @NonNull TextView tvTotaltime, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivCenter = ivCenter;
    this.ivNext = ivNext;
    this.ivPoint = ivPoint;
    this.ivPre = ivPre;
    this.ivStatus = ivStatus;
    this.lyAction = lyAction;
    this.lySeekbar = lySeekbar;
    this.pbLoad = pbLoad;
    this.rlCd = rlCd;
    this.seekBar = seekBar;
    this.title = title;
    this.tvNowtime = tvNowtime;
    this.tvSubtitle = tvSubtitle;
    this.tvTip = tvTip;
    this.tvTotaltime = tvTotaltime;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the inflater uses parent only to build
    // layout params for the root; attaching is done separately below so that inflate returns the
    // new root rather than parent.
    View root = inflater.inflate(R.layout.activity_play_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup returns null and the break leaves the block,
    // id still holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.iv_bg;
      // findViewById searches rootView and its descendants; the assignment to ImageView throws
      // ClassCastException if the view under this id is another type.
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = rootView.findViewById(id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = rootView.findViewById(id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ly_action;
      LinearLayout lyAction = rootView.findViewById(id);
      if (lyAction == null) {
        break missingId;
      }

      id = R.id.ly_seekbar;
      LinearLayout lySeekbar = rootView.findViewById(id);
      if (lySeekbar == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = rootView.findViewById(id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.rl_cd;
      RelativeLayout rlCd = rootView.findViewById(id);
      if (rlCd == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      // Found as a plain View and only then wrapped, because the nested binding's bind takes the
      // included layout's root view.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Created in the middle of the sequence, so any exception it raises comes before tv_nowtime
      // and the later ids are checked.
      IncludeCommonTextTitleBinding binding_title = IncludeCommonTextTitleBinding.bind(title);

      id = R.id.tv_nowtime;
      TextView tvNowtime = rootView.findViewById(id);
      if (tvNowtime == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_totaltime;
      TextView tvTotaltime = rootView.findViewById(id);
      if (tvTotaltime == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast requires the layout's root to be
      // a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityPlayLayoutBinding((RelativeLayout) rootView, ivBg, ivCenter, ivNext,
          ivPoint, ivPre, ivStatus, lyAction, lySeekbar, pbLoad, rlCd, seekBar, binding_title,
          tvNowtime, tvSubtitle, tvTip, tvTotaltime, vCenter);
    }
    // Only reached through a break, so the first missing id in lookup order is reported: if iv_bg
    // exists but iv_center does not, id holds iv_center and the message ends with its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a successful call never yields a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
