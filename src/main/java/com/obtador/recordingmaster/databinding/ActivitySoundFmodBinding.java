/*
 * Exposes the views of the activity_sound_fmod layout under a ConstraintLayout root: six
 * CardViews, a pair of ImageViews for each card suffix in plain and _select form, and a Toolbar.
 * The inflate overloads create that tree and hand its root to bind. bind checks the nineteen ids
 * in a fixed order (cards first, then icon pairs, then the toolbar) and passes them to the private
 * constructor. The binding holds only these references, and a missing id ends in a
 * NullPointerException naming it.
 */
package com.obtador.recordingmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obtador.recordingmaster.R;

public final class ActivitySoundFmodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvDs;

  @NonNull
  public final CardView cvGx;

  @NonNull
  public final CardView cvJqr;

  @NonNull
  public final CardView cvKb;

  @NonNull
  public final CardView cvKl;

  @NonNull
  public final CardView cvLl;

  @NonNull
  public final ImageView iconDs;

  /**
   * Every icon field has a _Select counterpart, and bind requires both views of each pair, so
   * removing either one from the layout makes bind throw.
   */
  @NonNull
  public final ImageView iconDsSelect;

  @NonNull
  public final ImageView iconGx;

  @NonNull
  public final ImageView iconGxSelect;

  @NonNull
  public final ImageView iconJqr;

  @NonNull
  public final ImageView iconJqrSelect;

  @NonNull
  public final ImageView iconKb;

  @NonNull
  public final ImageView iconKbSelect;

  @NonNull
  public final ImageView iconKl;

  @NonNull
  public final ImageView iconKlSelect;

  @NonNull
  public final ImageView iconLl;

  @NonNull
  public final ImageView iconLlSelect;

  /**
   * Typed as the AndroidX appcompat Toolbar, so the view under toolBar in the layout must be that
   * class or a subclass; a framework Toolbar there would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * Private; instances come only from bind, after all nineteen lookups have returned non-null
   * views.
   */
  private ActivitySoundFmodBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvDs,
      @NonNull CardView cvGx, @NonNull CardView cvJqr, @NonNull CardView cvKb,
      @NonNull CardView cvKl, @NonNull CardView cvLl, @NonNull ImageView iconDs,
      @NonNull ImageView iconDsSelect, @NonNull ImageView iconGx, @NonNull ImageView iconGxSelect,
      @NonNull ImageView iconJqr, @NonNull ImageView iconJqrSelect, @NonNull ImageView iconKb,
      @NonNull ImageView iconKbSelect, @NonNull ImageView iconKl, @NonNull ImageView iconKlSelect,
      @NonNull ImageView iconLl, @NonNull ImageView iconLlSelect, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.cvDs = cvDs;
    this.cvGx = cvGx;
    this.cvJqr = cvJqr;
    this.cvKb = cvKb;
    this.cvKl = cvKl;
    this.cvLl = cvLl;
    this.iconDs = iconDs;
    this.iconDsSelect = iconDsSelect;
    this.iconGx = iconGx;
    this.iconGxSelect = iconGxSelect;
    this.iconJqr = iconJqr;
    this.iconJqrSelect = iconJqrSelect;
    this.iconKb = iconKb;
    this.iconKbSelect = iconKbSelect;
    this.iconKl = iconKl;
    this.iconKlSelect = iconKlSelect;
    this.iconLl = iconLl;
    this.iconLlSelect = iconLlSelect;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundFmodBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller attaches getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundFmodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the new root, not parent; parent, when
    // given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_sound_fmod, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundFmodBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the labeled block knows which one failed.
    int id;
    missingId: {
      id = R.id.cv_ds;
      // The generic findViewById result is cast to CardView on assignment, so a different view
      // class under this id throws ClassCastException rather than breaking out.
      CardView cvDs = rootView.findViewById(id);
      if (cvDs == null) {
        break missingId;
      }

      id = R.id.cv_gx;
      CardView cvGx = rootView.findViewById(id);
      if (cvGx == null) {
        break missingId;
      }

      id = R.id.cv_jqr;
      CardView cvJqr = rootView.findViewById(id);
      if (cvJqr == null) {
        break missingId;
      }

      id = R.id.cv_kb;
      CardView cvKb = rootView.findViewById(id);
      if (cvKb == null) {
        break missingId;
      }

      id = R.id.cv_kl;
      CardView cvKl = rootView.findViewById(id);
      if (cvKl == null) {
        break missingId;
      }

      id = R.id.cv_ll;
      CardView cvLl = rootView.findViewById(id);
      if (cvLl == null) {
        break missingId;
      }

      id = R.id.icon_ds;
      ImageView iconDs = rootView.findViewById(id);
      if (iconDs == null) {
        break missingId;
      }

      // Plain and _select icons are looked up as adjacent pairs; the first missing one in this
      // order is the one reported.
      id = R.id.icon_ds_select;
      ImageView iconDsSelect = rootView.findViewById(id);
      if (iconDsSelect == null) {
        break missingId;
      }

      id = R.id.icon_gx;
      ImageView iconGx = rootView.findViewById(id);
      if (iconGx == null) {
        break missingId;
      }

      id = R.id.icon_gx_select;
      ImageView iconGxSelect = rootView.findViewById(id);
      if (iconGxSelect == null) {
        break missingId;
      }

      id = R.id.icon_jqr;
      ImageView iconJqr = rootView.findViewById(id);
      if (iconJqr == null) {
        break missingId;
      }

      id = R.id.icon_jqr_select;
      ImageView iconJqrSelect = rootView.findViewById(id);
      if (iconJqrSelect == null) {
        break missingId;
      }

      id = R.id.icon_kb;
      ImageView iconKb = rootView.findViewById(id);
      if (iconKb == null) {
        break missingId;
      }

      id = R.id.icon_kb_select;
      ImageView iconKbSelect = rootView.findViewById(id);
      if (iconKbSelect == null) {
        break missingId;
      }

      id = R.id.icon_kl;
      ImageView iconKl = rootView.findViewById(id);
      if (iconKl == null) {
        break missingId;
      }

      id = R.id.icon_kl_select;
      ImageView iconKlSelect = rootView.findViewById(id);
      if (iconKlSelect == null) {
        break missingId;
      }

      id = R.id.icon_ll;
      ImageView iconLl = rootView.findViewById(id);
      if (iconLl == null) {
        break missingId;
      }

      id = R.id.icon_ll_select;
      ImageView iconLlSelect = rootView.findViewById(id);
      if (iconLlSelect == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the root cast assumes the layout's top view is a
      // ConstraintLayout.
      return new ActivitySoundFmodBinding((ConstraintLayout) rootView, cvDs, cvGx, cvJqr, cvKb,
          cvKl, cvLl, iconDs, iconDsSelect, iconGx, iconGxSelect, iconJqr, iconJqrSelect, iconKb,
          iconKbSelect, iconKl, iconKlSelect, iconLl, iconLlSelect, toolBar);
    }
    // Example: if every card is present but icon_gx_select is missing, the block breaks there with
    // id still set to it, and the message names that id even though later ids such as toolBar were
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a successful call always yields a binding with every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
