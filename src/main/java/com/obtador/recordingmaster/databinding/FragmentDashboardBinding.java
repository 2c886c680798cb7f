/*
 * Holds direct references to the ad container, home text and switch of layout fragment_dashboard.
 * inflate() builds the layout and hands its root to bind(), which finds each view by id in turn,
 * stops at the first one that is missing and throws with that id's resource name.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

/**
 * View binding for layout fragment_dashboard: the floating window switch and the home button.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * The root of the inflated layout, which getRoot() returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final TextView home;

  @NonNull
  public final SwitchCompat switch1;

  /**
   * Only bind() calls this, after it has found every view, so no field is null.
   */
  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adViewContainer, @NonNull TextView home, @NonNull SwitchCompat switch1) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.home = home;
    this.switch1 = switch1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only supplies layout params, and the root
    // is added below when asked.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view that was not
    // found.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.home;
      TextView home = rootView.findViewById(id);
      if (home == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = rootView.findViewById(id);
      if (switch1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, adViewContainer, home, switch1);
    }
    // This is reached only through a break; for example, a layout without switch1 ends here with
    // that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
