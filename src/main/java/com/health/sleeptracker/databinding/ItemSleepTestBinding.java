/*
 * Inflates or wraps the item_sleep_test layout and checks for four required descendants, one of
 * them a CoverShimmerView. Both inflate overloads end in bind. bind looks up each id in order,
 * casts the root to ConstraintLayout on success, and otherwise throws with the name of the missing
 * resource.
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

public final class ItemSleepTestBinding implements ViewBinding {
  /**
   * The only view the binding keeps. Found children are used as presence checks.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepTestBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent LayoutParams and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and attaching is done by the explicit addView. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to ConstraintLayout happens at the return, after all four lookups succeed.
   */
  @NonNull
  public static ItemSleepTestBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // A break skips the return and leaves id at the value that failed. For example, a missing
    // 2131429119 view yields a message for that id even though the count view was found.
    missingId: {
      id = 2131429114;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = 2131429119;
      AppCompatImageView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      // The local named main is a descendant found by 2131428913, not the root the binding stores.
      id = 2131428913;
      CoverShimmerView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131430536;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSleepTestBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
