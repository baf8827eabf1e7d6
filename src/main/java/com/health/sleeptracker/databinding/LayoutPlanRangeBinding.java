/*
 * Wraps an inflated layout_plan_range tree in typed references to its root LinearLayout and the
 * maxLabel and minLabel text views. inflate creates the tree and hands its root to bind. bind
 * requires both labels and throws NullPointerException naming the first missing one.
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

/** Holds R.layout.layout_plan_range. */
public final class LayoutPlanRangeBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView maxLabel;

  @NonNull
  public final android.widget.TextView minLabel;

  public LayoutPlanRangeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView maxLabel, @NonNull android.widget.TextView minLabel) {
    this.rootView = rootView;
    this.maxLabel = maxLabel;
    this.minLabel = minLabel;
  }

  /**
   * Declared to return LinearLayout rather than View, a covariant override of ViewBinding.getRoot,
   * so callers get the root's type without a cast.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanRangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind sees the LinearLayout itself; passing the parent
    // only applies its LayoutParams.
    View root = inflater.inflate(R.layout.layout_plan_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanRangeBinding bind(@NonNull View rootView) {
    int id;
    // maxLabel is looked up before minLabel, so when both are absent the error names maxLabel.
    missingId: {
      id = R.id.maxLabel;
      android.widget.TextView maxLabel = ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = R.id.minLabel;
      android.widget.TextView minLabel = ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root type throws ClassCastException.
      return new LayoutPlanRangeBinding((android.widget.LinearLayout) rootView, maxLabel, minLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
