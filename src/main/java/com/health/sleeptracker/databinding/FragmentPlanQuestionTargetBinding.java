/*
 * Binds a question layout whose root is a LinearLayout to four LinearLayout items. bind first
 * requires four AppCompatImageView children and then the four LinearLayout children. The image
 * views must be present for bind to succeed, but they are not passed to the constructor, so the
 * returned binding holds only the root and the four layouts. Any missing child makes bind throw,
 * which names the first one missing in lookup order.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlanQuestionTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  /**
   * Keeps only the root and four layouts; nothing here re-checks them, so non-null holds only for
   * instances made by bind.
   */
  public FragmentPlanQuestionTargetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout item1, @NonNull LinearLayout item2, @NonNull LinearLayout item3,
      @NonNull LinearLayout item4) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanQuestionTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanQuestionTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is always the layout root passed on to bind.
    View root = inflater.inflate(2131624592, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanQuestionTargetBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in a fixed order, with the image views before the layouts. If every
    // image view exists but item3 is missing, the message names item3's ID, and item4 is never
    // checked.
    missingId: {
      id = 2131428926;
      // findChildViewById is generic, so assigning its result to AppCompatImageView inserts a
      // cast; a child of another type with this ID throws ClassCastException rather than being
      // treated as missing.
      AppCompatImageView ivFinish1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish1 == null) {
        break missingId;
      }

      id = 2131428927;
      AppCompatImageView ivFinish2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish2 == null) {
        break missingId;
      }

      id = 2131428928;
      AppCompatImageView ivFinish3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish3 == null) {
        break missingId;
      }

      id = 2131428929;
      AppCompatImageView ivFinish4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish4 == null) {
        break missingId;
      }

      // The layouts are looked up only after all four image views are confirmed, so a missing
      // image view is reported even when the layouts exist.
      id = 2131429277;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131429278;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131429279;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = 2131429280;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout.
      return new FragmentPlanQuestionTargetBinding((LinearLayout) rootView, item1, item2, item3,
          item4);
    }
    // The exception is a NullPointerException whose message carries the resource name of the first
    // ID that resolved to no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
