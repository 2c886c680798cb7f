/*
 * Gives typed access to the recordings list, its empty text, the swipe refresh layout and the
 * visualizer of layout fragment_metaphone. Each inflate form ends in bind(), which finds the four
 * views by id in a fixed order and throws at the first one it cannot find, naming that id's
 * resource; the root must be a ConstraintLayout.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.audiowaveshow.widget.VisualizerView;
import com.obtador.recordingmaster.R;

/**
 * View binding for layout fragment_metaphone: the recordings list, its empty view and the visualizer.
 */
public final class FragmentMetaphoneBinding implements ViewBinding {
  /**
   * The inflated layout's root, handed out by getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView noData;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final VisualizerView visualizerView;

  /**
   * Called only from bind() once all four views are found, so none of the fields is null.
   */
  private FragmentMetaphoneBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull TextView noData, @NonNull SwipeRefreshLayout srl, @NonNull VisualizerView visualizerView) {
    this.rootView = rootView;
    this.list = list;
    this.noData = noData;
    this.srl = srl;
    this.visualizerView = visualizerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetaphoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetaphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a given parent only lends layout params, and the addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_metaphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetaphoneBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id before searching, so a break carries the id of the first view
    // that is absent.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      // srl is looked up from the root like the others, so any view that is a descendant of the
      // root is found here.
      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.visualizerView;
      VisualizerView visualizerView = rootView.findViewById(id);
      if (visualizerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and throws ClassCastException if the layout's root is
      // another type.
      return new FragmentMetaphoneBinding((ConstraintLayout) rootView, list, noData, srl, visualizerView);
    }
    // Reached only by a break: for instance, a layout without visualizerView throws here with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
