/*
 * Inflates or wraps the item_sleep_see_mobile_empty layout and requires one child view beneath a
 * ConstraintLayout root. The inflate overloads hand the inflated root to bind, which returns a
 * binding over the root or throws naming the absent child.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSleepSeeMobileEmptyBinding implements ViewBinding {
  /**
   * The layout root, handed out unchanged by getRoot so callers can add it to their own hierarchy.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSeeMobileEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSeeMobileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSeeMobileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching is left to the explicit addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_see_mobile_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ConstraintLayout cast comes before the lookup, so a root of another type fails with
   * ClassCastException before the child check runs.
   */
  @NonNull
  public static ItemSleepSeeMobileEmptyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    ConstraintLayout main = (ConstraintLayout) rootView;
    int id;
    // With a single check, the only id that can reach the exception message is 2131429074.
    missingId: {
      id = 2131429074;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      return new ItemSleepSeeMobileEmptyBinding(main);
    }
    // The message carries the resource name, not the raw number, so the failing view can be
    // identified from the log text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
