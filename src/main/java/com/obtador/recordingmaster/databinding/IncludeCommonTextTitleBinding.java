/*
 * Binds the include_common_text_title layout, a RelativeLayout root holding a back image and a
 * title text. inflate inflates without attaching and passes the root to bind, which finds both
 * children by ID. bind throws on the first child it cannot find and names it, so the public fields
 * are never null.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

/**
 * View binding for layout include_common_text_title: a back button and a title.
 */
public final class IncludeCommonTextTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private IncludeCommonTextTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating rather than passed to the inflater, because
    // passing true would make the inflater return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.include_common_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // On a miss the break leaves id at the failing ID, which the code after the block turns into a
    // resource name for the message.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; a view of any other type fails this cast.
      return new IncludeCommonTextTitleBinding((RelativeLayout) rootView, ivBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
