/*
 * Follows the same scheme as the four-child shimmer binding, but for R.layout.shimmer_more_item
 * with three children. inflate builds the tree, and bind casts the root to ShimmerFrameLayout and
 * resolves the children in order. bind then either returns the binding or throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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

public final class ShimmerMoreItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View firstChild;

  @NonNull
  public final View secondChild;

  @NonNull
  public final View thirdChild;

  public ShimmerMoreItemBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View firstChild,
      @NonNull View secondChild, @NonNull View thirdChild) {
    this.rootView = rootView;
    this.firstChild = firstChild;
    this.secondChild = secondChild;
    this.thirdChild = thirdChild;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; a caller passing attachToParent true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMoreItemBinding bind(@NonNull View rootView) {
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

      // Here thirdChild is taken from the id forthChild; this layout has no lookup of an id named
      // thirdChild.
      id = R.id.forthChild;
      View thirdChild = ViewBindings.findChildViewById(rootView, id);
      if (thirdChild == null) {
        break missingId;
      }

      return new ShimmerMoreItemBinding(layout, firstChild, secondChild,
          thirdChild);
    }
    // Reached only via break, with id still holding the failed lookup; for example, it is
    // forthChild if the first two children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
