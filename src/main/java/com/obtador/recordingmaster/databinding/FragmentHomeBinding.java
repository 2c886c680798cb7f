/*
 * Gives typed access to the end and record buttons and the wave surface of layout fragment_home.
 * Both inflate forms end in bind(), which looks the three views up by id in order and throws at
 * the first missing one, naming its resource.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;
import com.obtador.wavelibrary.view.WaveSurfaceView;

/**
 * View binding for layout fragment_home: the record and end buttons over the live wave.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView end;

  @NonNull
  public final ImageView recoding;

  @NonNull
  public final WaveSurfaceView wavesfv;

  /**
   * This is private; bind() passes in views it has already found, so none of the fields is null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView end, @NonNull ImageView recoding, @NonNull WaveSurfaceView wavesfv) {
    this.rootView = rootView;
    this.end = end;
    this.recoding = recoding;
    this.wavesfv = wavesfv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent shortcut: the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at this point; when attachToParent is true, the root is added to
    // the parent by hand just below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.end;
      ImageView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.recoding;
      ImageView recoding = rootView.findViewById(id);
      if (recoding == null) {
        break missingId;
      }

      id = R.id.wavesfv;
      WaveSurfaceView wavesfv = rootView.findViewById(id);
      if (wavesfv == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so any other root type throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, end, recoding, wavesfv);
    }
    // This runs only after a break: a layout missing wavesfv, for example, throws with that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
