/*
 * Binds the activity_main layout, a LinearLayout root holding a checkbox, two seek bars and five
 * text views. inflate creates the layout and passes its root to bind, which looks up the eight
 * views by id in a fixed order and builds the binding only when all of them are present. A missing
 * view stops the lookups and produces a NullPointerException naming its id.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar2;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordStatus;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull SeekBar seekBar, @NonNull SeekBar seekBar2, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordStatus, @NonNull TextView tvStyle, @NonNull TextView tvTime,
      @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.seekBar = seekBar;
    this.seekBar2 = seekBar2;
    this.tvRecord = tvRecord;
    this.tvRecordStatus = tvRecordStatus;
    this.tvStyle = tvStyle;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the inflater returns the layout root; when attachToParent is true
    // the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break leaves the block it names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar2;
      SeekBar seekBar2 = (SeekBar) rootView.findViewById(id);
      if (seekBar2 == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_status;
      TextView tvRecordStatus = (TextView) rootView.findViewById(id);
      if (tvRecordStatus == null) {
        break missingId;
      }

      // For example, if tv_style is absent, checkbox through tv_record_status are found, id
      // becomes R.id.tv_style, the break fires, and tv_time and tv_time2 are never looked up.
      id = R.id.tv_style;
      TextView tvStyle = (TextView) rootView.findViewById(id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = (TextView) rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed, so a root of
      // another class fails with ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, checkbox, seekBar, seekBar2, tvRecord,
          tvRecordStatus, tvStyle, tvTime, tvTime2);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
