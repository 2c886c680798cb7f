/*
 * Binds the main layout: a LinearLayout root containing a VisualizerView from the audiowaveshow
 * widget package. inflate delegates to bind. bind finds the VisualizerView by the visualizerView
 * id and throws NullPointerException naming that id when it is absent.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtador.audiowaveshow.widget.VisualizerView;
import com.obtador.recordingmaster.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because bind finds this view with findViewById, it is the VisualizerView with that id anywhere
   * under the root, not necessarily a direct child.
   */
  @NonNull
  public final VisualizerView visualizerView;

  private MainBinding(@NonNull LinearLayout rootView, @NonNull VisualizerView visualizerView) {
    this.rootView = rootView;
    this.visualizerView = visualizerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visualizerView;
      VisualizerView visualizerView = (VisualizerView) rootView.findViewById(id);
      if (visualizerView == null) {
        break missingId;
      }

      // The root cast runs only after the VisualizerView is found, and it throws
      // ClassCastException if the root is not a LinearLayout.
      return new MainBinding((LinearLayout) rootView, visualizerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
