/*
 * Binds a ConstraintLayout with two image views and a text view. inflate creates the tree from a
 * fixed layout and passes it to bind, which checks five child ids in order and keeps three of them
 * plus the root. imageSecondBg and imageSecondTag are not exposed, but bind still fails if either
 * is absent. A child that cannot be found ends bind with a NullPointerException naming its
 * resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSleepActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageFirst;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageSecond;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textTitle;

  /**
   * Assigns the references without validation; use bind to get a binding whose views are known to
   * be present.
   */
  public LayoutSleepActBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.google.android.material.imageview.ShapeableImageView imageFirst,
      @NonNull com.google.android.material.imageview.ShapeableImageView imageSecond,
      @NonNull com.ui.basers.widget.ThinTextView textTitle) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is not attached here, and attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(2131624953, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepActBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428783;
      com.google.android.material.imageview.ShapeableImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131428813;
      // Checked for presence only; this reference and imageSecondTag's are dropped after their
      // lookups.
      androidx.appcompat.widget.AppCompatImageView imageSecondBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondBg == null) {
        break missingId;
      }

      id = 2131428822;
      androidx.appcompat.widget.AppCompatImageView imageSecondTag = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondTag == null) {
        break missingId;
      }

      id = 2131428916;
      // imageSecond is found fourth, after the two presence-only views, but it is passed to the
      // constructor second, right after imageFirst.
      com.google.android.material.imageview.ShapeableImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = 2131430372;
      com.ui.basers.widget.ThinTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a root that is not a ConstraintLayout fails
      // here with a ClassCastException.
      return new LayoutSleepActBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
          textTitle);
    }
    // The name comes from id as it was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
