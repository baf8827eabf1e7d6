/*
 * Wraps an inflated layout_rank_header_list tree in typed references to its root ConstraintLayout
 * and one required RecyclerView, rvRankList1. inflate creates the tree and passes its root to
 * bind. bind throws NullPointerException naming rvRankList1 when the layout has no view with that
 * id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/** Holds R.layout.layout_rank_header_list. */
public final class LayoutRankHeaderListBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRankList1;

  public LayoutRankHeaderListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.recyclerview.widget.RecyclerView rvRankList1) {
    this.rootView = rootView;
    this.rvRankList1 = rvRankList1;
  }

  /**
   * Returns the ConstraintLayout type, narrowing ViewBinding.getRoot's View, so no cast is needed
   * to reach the root.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRankHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRankHeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the root that bind casts. The
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.layout_rank_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRankHeaderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRankList1;
      androidx.recyclerview.widget.RecyclerView rvRankList1 = ViewBindings.findChildViewById(rootView, id);
      if (rvRankList1 == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutRankHeaderListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, rvRankList1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
