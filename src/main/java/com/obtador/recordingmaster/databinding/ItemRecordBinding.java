/*
 * Binds the item_record layout, whose ConstraintLayout root holds five ImageViews and two
 * TextViews. bind looks them up by id in the order change_voice, cut, delete, icon, path, share,
 * time. The first null result exits the labelled block, and the method throws with that id's
 * resource name, so a returned binding never has a null field. The inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView changeVoice;

  @NonNull
  public final ImageView cut;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView path;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView time;

  private ItemRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView changeVoice,
      @NonNull ImageView cut, @NonNull ImageView delete, @NonNull ImageView icon,
      @NonNull TextView path, @NonNull ImageView share, @NonNull TextView time) {
    this.rootView = rootView;
    this.changeVoice = changeVoice;
    this.cut = cut;
    this.delete = delete;
    this.icon = icon;
    this.path = path;
    this.share = share;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the new root is neither attached nor given
    // layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When a lookup returns null, the code after this block
    // can then report exactly which view was missing.
    missingId: {
      id = R.id.change_voice;
      ImageView changeVoice = (ImageView) rootView.findViewById(id);
      if (changeVoice == null) {
        break missingId;
      }

      id = R.id.cut;
      ImageView cut = (ImageView) rootView.findViewById(id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = (ImageView) rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) rootView.findViewById(id);
      if (path == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A layout whose root is another type throws
      // ClassCastException even when every child was found.
      return new ItemRecordBinding((ConstraintLayout) rootView, changeVoice, cut, delete, icon,
          path, share, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
