/*
 * Binds the pop_info layout: a RelativeLayout root with a FrameLayout, an EditText, a LinearLayout
 * and two TextViews. bind looks up adContainer, ed_rename, ll_popup, ll_save_audio and save_tips
 * in that order. It throws NullPointerException with the first missing id's resource name and
 * builds the binding only when all five are found. Both inflate overloads delegate to bind.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class PopInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText edRename;

  @NonNull
  public final LinearLayout llPopup;

  /**
   * This field is typed and cast as TextView in bind. The view with id ll_save_audio must
   * therefore be a TextView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TextView llSaveAudio;

  @NonNull
  public final TextView saveTips;

  private PopInfoBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull EditText edRename, @NonNull LinearLayout llPopup, @NonNull TextView llSaveAudio,
      @NonNull TextView saveTips) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.edRename = edRename;
    this.llPopup = llPopup;
    this.llSaveAudio = llSaveAudio;
    this.saveTips = saveTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater, but attaching is left to the addView below. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id pointing at the missing view and breaks out of this block,
    // skipping the lookups after it.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ed_rename;
      EditText edRename = (EditText) rootView.findViewById(id);
      if (edRename == null) {
        break missingId;
      }

      id = R.id.ll_popup;
      LinearLayout llPopup = (LinearLayout) rootView.findViewById(id);
      if (llPopup == null) {
        break missingId;
      }

      id = R.id.ll_save_audio;
      TextView llSaveAudio = (TextView) rootView.findViewById(id);
      if (llSaveAudio == null) {
        break missingId;
      }

      id = R.id.save_tips;
      TextView saveTips = (TextView) rootView.findViewById(id);
      if (saveTips == null) {
        break missingId;
      }

      return new PopInfoBinding((RelativeLayout) rootView, adContainer, edRename, llPopup,
          llSaveAudio, saveTips);
    }
    // For example, a layout lacking ll_popup breaks out after adContainer and ed_rename were
    // found, with id equal to R.id.ll_popup. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
