/*
 * Binds the activity_host layout: its root ConstraintLayout, which doubles as the container field,
 * plus a fragment container and a bottom navigation view. inflate creates the layout and calls
 * bind, which looks up the two child views by id and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityHost;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull FragmentContainerView navHostFragmentActivityHost,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragmentActivityHost = navHostFragmentActivityHost;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand afterwards so that bind receives the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_host, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself rather than a lookup, so it can never be missing and
      // container and getRoot return the same object; a root of another class fails at this cast
      // before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment_activity_host;
      FragmentContainerView navHostFragmentActivityHost = (FragmentContainerView) rootView.findViewById(id);
      // For example, if nav_host_fragment_activity_host is absent, id still holds its id when the
      // break leaves the block, and nav_view is never looked up.
      if (navHostFragmentActivityHost == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = (BottomNavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHostBinding((ConstraintLayout) rootView, container,
          navHostFragmentActivityHost, navView);
    }
    // id names the lookup that failed, for example com.obtador.recordingmaster:id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
