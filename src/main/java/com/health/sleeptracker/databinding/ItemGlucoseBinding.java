/*
 * Binds item_glucose, a ConstraintLayout row. bind checks eight children in order: a LinearLayout,
 * five text views and two plain Views. It keeps the two plain Views as badge and divider next to
 * the root, while the label and text views are only checked and must be reached through getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemGlucoseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the plain View found by the second-to-last lookup in bind.
   */
  @NonNull
  public final View badge;

  /**
   * This holds the plain View found by the final lookup in bind. Both it and badge are typed as
   * View.
   */
  @NonNull
  public final View divider;

  public ItemGlucoseBinding(@NonNull ConstraintLayout rootView, @NonNull View badge,
      @NonNull View divider) {
    this.rootView = rootView;
    this.badge = badge;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but left detached. Attaching, when
    // requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlucoseBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429329;
      // The lookup order sets which name is reported when several children are absent. For
      // example, if both the LinearLayout and the status text are missing, only the LinearLayout
      // is named.
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = 2131430755;
      ThinTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131430796;
      ThinTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = 2131430797;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131430836;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131430959;
      ThinTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = 2131431143;
      // viewBadge and viewDivider are the only looked-up views kept. They become badge and divider
      // respectively.
      View viewBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewBadge == null) {
        break missingId;
      }

      id = 2131431173;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast runs after all eight lookups, so the root type is verified last.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The argument order matters, because both extras are plain Views and swapping them would
      // not be caught by the compiler.
      return new ItemGlucoseBinding(rootView1, viewBadge, viewDivider);
    }
    // The name placed in the message belongs to the first of the eight IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
