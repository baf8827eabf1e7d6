/*
 * Wraps the layout_all_walk view tree in a holder that keeps only the root ConstraintLayout.
 * inflate builds the tree, and bind checks it and wraps it, so bind also serves views inflated
 * elsewhere. A back image view and a bold title view must both exist, but neither is stored. A
 * missing one throws a NullPointerException with its resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAllWalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAllWalkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAllWalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAllWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; addView below needs it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_all_walk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAllWalkBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's ID.
    int id;
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutAllWalkBinding((ConstraintLayout) rootView);
    }
    // Only a break reaches here, and id then names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
