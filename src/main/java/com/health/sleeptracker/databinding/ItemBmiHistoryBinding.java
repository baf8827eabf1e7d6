/*
 * Wraps an inflated BMI history item in a handle that keeps only its root ConstraintLayout. bind
 * runs eleven presence checks, images first and then text views, and stops at the first child not
 * found. The exception therefore names one id even when several are absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemBmiHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true the view is added to parent, which
    // must then be non-null.
    final View root = inflater.inflate(R.layout.item_bmi_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmiHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is fixed: bg_iv, arrow_up_iv, bmi_iv, child_iv, then the text views from
    // level_tv to weight_tv. Reordering these lines changes which id an incomplete layout reports.
    missingId: {
      id = R.id.bg_iv;
      AppCompatImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.arrow_up_iv;
      AppCompatImageView arrowUpIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpIv == null) {
        break missingId;
      }

      id = R.id.bmi_iv;
      // bmi_iv is looked up as a ShapeableImageView while the other images use AppCompatImageView.
      // The declared local type must be compatible with the layout's view, or the assignment
      // throws ClassCastException.
      ShapeableImageView bmiIv = ViewBindings.findChildViewById(rootView, id);
      if (bmiIv == null) {
        break missingId;
      }

      id = R.id.child_iv;
      AppCompatImageView childIv = ViewBindings.findChildViewById(rootView, id);
      if (childIv == null) {
        break missingId;
      }

      id = R.id.level_tv;
      AppCompatTextView levelTv = ViewBindings.findChildViewById(rootView, id);
      if (levelTv == null) {
        break missingId;
      }

      id = R.id.lv_tv;
      BoldTextView lvTv = ViewBindings.findChildViewById(rootView, id);
      if (lvTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      AppCompatTextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.num_tv;
      AppCompatTextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      AppCompatTextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      BoldTextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // The root is cast only after all eleven children exist, so a missing child fails with
      // NullPointerException rather than a cast error.
      return new ItemBmiHistoryBinding((ConstraintLayout) rootView);
    }
    // For example, a missing unit_tv after nine successful lookups gives a message whose name ends
    // in id/unit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemBmiHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
