/*
 * Inflates or wraps the item_sleep_single_feedback layout and verifies that four required
 * descendants exist, one of them a nested ConstraintLayout. inflate passes the new root to bind.
 * bind checks each child in a fixed order and then casts the root to ConstraintLayout for the
 * binding, or throws naming the first absent id.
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

public final class ItemSleepSingleFeedbackBinding implements ViewBinding {
  /**
   * Holds the root only. The children bind finds are checked for presence and are not stored in
   * fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSingleFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root gets no parent-derived
    // LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is added to parent only when attachToParent is true. In that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_sleep_single_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast only at the return, so a root that is not a ConstraintLayout fails only after
   * all four children were found.
   */
  @NonNull
  public static ItemSleepSingleFeedbackBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Checks stop at the first miss, so the order decides what is reported. If both 2131428780 and
    // 2131430475 are absent, the message names 2131428780.
    missingId: {
      id = 2131428098;
      ConstraintLayout bgStart = ViewBindings.findChildViewById(rootView, id);
      if (bgStart == null) {
        break missingId;
      }

      id = 2131428780;
      AppCompatImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = 2131428862;
      AppCompatImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = 2131430475;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemSleepSingleFeedbackBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break, with id holding the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
