/*
 * Gives typed access to the views of the item_history_channel_layout resource: a RelativeLayout
 * root and two TextViews. Both inflate overloads end in bind. bind finds each required child by id
 * and throws on the first one that is absent, so every instance has all of its fields set.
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

public final class ItemHistoryChannelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvLiveName;

  @NonNull
  public final TextView tvName;

  private ItemHistoryChannelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvLiveName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvLiveName = tvLiveName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryChannelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryChannelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can supply layout params, and the view is
    // attached separately below. Because that step calls addView on parent, parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_channel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryChannelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlRoot is the root itself cast, with no lookup, so rlRoot and getRoot() are the same
      // RelativeLayout. A root of another type throws ClassCastException here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_live_name;
      TextView tvLiveName = (TextView) rootView.findViewById(id);
      if (tvLiveName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHistoryChannelLayoutBinding((RelativeLayout) rootView, rlRoot, tvLiveName,
          tvName);
    }
    // id still holds the id whose lookup returned null, so the message names the missing view. For
    // example, a layout without tv_name reaches this line with id equal to R.id.tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
