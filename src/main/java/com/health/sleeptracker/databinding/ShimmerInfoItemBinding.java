/*
 * Wraps an inflated shimmer layout whose root is a ShimmerFrameLayout and keeps direct references
 * to four child views found by id. The inflate overloads build the view tree from
 * R.layout.shimmer_info_item and hand it to bind. bind casts the root, looks up each child in
 * turn, and either builds the binding or throws an error naming the first id it could not find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.sleeptracker.R;

public final class ShimmerInfoItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View firstChild;

  @NonNull
  public final View secondChild;

  @NonNull
  public final View thirdChild;

  @NonNull
  public final View fourthChild;

  public ShimmerInfoItemBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View firstChild,
      @NonNull View secondChild, @NonNull View thirdChild, @NonNull View fourthChild) {
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
    this.fourthChild = fourthChild;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only for layout params;
    // attaching is done explicitly below, and with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shimmer_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerInfoItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a ShimmerFrameLayout, before any child lookup
    // happens.
    ShimmerFrameLayout layout = (ShimmerFrameLayout) rootView;
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.firstChild;
      View firstChild = ViewBindings.findChildViewById(rootView, id);
      if (firstChild == null) {
        break missingId;
      }

      id = R.id.secondChild;
      View secondChild = ViewBindings.findChildViewById(rootView, id);
      if (secondChild == null) {
        break missingId;
      }

      id = R.id.thirdChild;
      View thirdChild = ViewBindings.findChildViewById(rootView, id);
      if (thirdChild == null) {
        break missingId;
      }

      // The fourthChild field is filled from the view with id forthChild, so renaming that id in
      // the layout means changing this line.
      id = R.id.forthChild;
      View fourthChild = ViewBindings.findChildViewById(rootView, id);
      if (fourthChild == null) {
        break missingId;
      }

      return new ShimmerInfoItemBinding(layout, firstChild, secondChild,
          thirdChild, fourthChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
