/*
 * Inflates or binds the item_pressure_history layout, checks ten children, and keeps the
 * ConstraintLayout root and the tv_top view. bind does all validation for both inflate overloads,
 * and it throws a NullPointerException naming the first child it cannot find.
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

public final class ItemPressureHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.tv_top.
   */
  @NonNull
  public final View symbolView;

  public ItemPressureHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View symbolView) {
    this.rootView = rootView;
    this.symbolView = symbolView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pressure_history, parent, false);
    if (attachToParent) {
      // root carries the layout params the inflater derived from parent, so the layout's own width
      // and height attributes take effect once it is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureHistoryBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // The cast sits after the left and right checks. A non-ConstraintLayout root that lacks left
      // reports the missing view, while one that has both children throws ClassCastException here.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tvAverage;
      ThinTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageUnit;
      ThinTextView tvAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageUnit == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      ThinTextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvRange;
      BoldTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      ThinTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      ThinTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all ten ids resolved.
      id = R.id.tv_top;
      View tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ItemPressureHistoryBinding(llContent, tvTop);
    }
    // id still holds the value of the failed lookup, because nothing after a break reassigns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
