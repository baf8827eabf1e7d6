/*
 * Binds item_dream, a ConstraintLayout row that must contain six children, among them a
 * CoverShimmerView, an AppCompatImageView and two BoldTextViews. bind checks all six in order and
 * keeps only the root and the last child found, exposed as overlay. Every other child is reached
 * through getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.ui.basers.widget.BoldTextView;

public final class ItemDreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is set from the plain View found last in bind. Because it is typed as View, view-specific
   * methods need a cast.
   */
  @NonNull
  public final View overlay;

  public ItemDreamBinding(@NonNull ConstraintLayout rootView, @NonNull View overlay) {
    this.rootView = rootView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent for layout params only, and attaching happens below
    // when requested.
    View root = inflater.inflate(R.layout.item_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDreamBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // The order of these checks decides which name is reported when several children are
      // missing: the earliest one in this sequence wins.
      id = 2131429036;
      CoverShimmerView flThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (flThumbnail == null) {
        break missingId;
      }

      id = 2131429114;
      // The local is typed as TextView, and findChildViewById returns a generic type. A view of
      // another class under this ID would throw ClassCastException at this assignment instead of
      // reaching the missing-view message.
      TextView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = 2131429119;
      AppCompatImageView ivThumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailImage == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = 2131431008;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131431142;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a wrong root type is detected only once every
      // child is present.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // view8 becomes overlay. The other five lookups only confirm that those views are present.
      return new ItemDreamBinding(rootView1, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
