/*
 * Binds the item_type_layout layout: a LinearLayout root and one TextView found by the btn_type
 * id. inflate delegates to bind, which throws NullPointerException with the id's resource name if
 * that TextView is absent.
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

public final class ItemTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnType;

  private ItemTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnType) {
    this.rootView = rootView;
    this.btnType = btnType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params. Attachment
    // happens below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_type;
      TextView btnType = (TextView) rootView.findViewById(id);
      if (btnType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup succeeds, so a missing
      // btn_type is reported before any root type mismatch.
      return new ItemTypeLayoutBinding((LinearLayout) rootView, btnType);
    }
    // Only the btn_type lookup can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
