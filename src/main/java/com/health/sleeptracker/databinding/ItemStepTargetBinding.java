/*
 * Inflates or wraps the item_step_target layout, whose root is a LinearLayout, and requires an
 * image and a ThinTextView descendant. inflate feeds bind. bind interleaves the root cast between
 * the two lookups and returns a binding over the root or throws naming the absent child.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemStepTargetBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind requires that class at the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemStepTargetBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below does the attaching. It needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_step_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failures surface in a fixed order: a missing icon first, then a root that is not a
   * LinearLayout as ClassCastException, then a missing target text.
   */
  @NonNull
  public static ItemStepTargetBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131429142;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // Placed after the first check, so a missing 2131429142 is reported even when the root type
      // is also wrong.
      LinearLayout main = (LinearLayout) rootView;
      id = 2131430977;
      ThinTextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      return new ItemStepTargetBinding(main);
    }
    // Reached only by a break, with id holding the last value tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
