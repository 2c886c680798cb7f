/*
 * Binds the fragment_notifications layout, whose root is a RelativeLayout. inflate turns the
 * layout into views and hands the root to bind. bind looks up the three required children by ID
 * and wraps them with the root in one object. Callers use getRoot as the content view and reach
 * the loading view, the list and its swipe-to-refresh container through the public fields. bind
 * stops at the first ID it cannot find and throws, so a binding it returns never holds a null
 * view.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

/**
 * View binding for layout fragment_notifications: the live channel list and its loading view.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lyDataLoad;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  private FragmentNotificationsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout lyDataLoad, @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipRefresh) {
    this.rootView = rootView;
    this.lyDataLoad = lyDataLoad;
    this.recyclerview = recyclerview;
    this.swipRefresh = swipRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards, so the
    // parent only supplies layout params and the returned root is the layout's own.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight out with id still holding the ID
    // that failed, so the error below names the first missing view.
    missingId: {
      id = R.id.ly_data_load;
      LinearLayout lyDataLoad = rootView.findViewById(id);
      if (lyDataLoad == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipRefresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      // The cast requires the given view to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((RelativeLayout) rootView, lyDataLoad, recyclerview, swipRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
