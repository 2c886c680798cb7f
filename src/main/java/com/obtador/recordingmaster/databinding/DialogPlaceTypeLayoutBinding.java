/*
 * Binds the dialog_place_type_layout tree, a LinearLayout root with a RecyclerView and a TextView
 * tv_selected, to typed fields. The inflate overloads build the tree and call bind. bind looks up
 * recyclerview and then tv_selected, and throws a NullPointerException naming the first missing
 * id.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class DialogPlaceTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSelected;

  private DialogPlaceTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root is returned; parent, if any, only supplies layout
    // params, and attaching needs it to be non-null.
    View root = inflater.inflate(R.layout.dialog_place_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast assumes a LinearLayout root. If recyclerview were
      // missing, the error would name it and tv_selected would never be checked.
      return new DialogPlaceTypeLayoutBinding((LinearLayout) rootView, recyclerview, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
