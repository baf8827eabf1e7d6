/*
 * Builds a holder for the item_sleep_record_feedback_select layout, whose root is a FrameLayout.
 * inflate creates the view tree and hands the root to bind. bind requires a mark image, a
 * ConstraintLayout and a text view, checked in that order, before wrapping the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSleepRecordFeedbackSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Only the FrameLayout root is kept. The three required children are checked in bind and not
   * stored.
   */
  public ItemSleepRecordFeedbackSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, while attach stays false so the result is the item root.
    View root = inflater.inflate(R.layout.item_sleep_record_feedback_select, parent, false);
    // Attaching requires parent to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordFeedbackSelectBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    int id;
    // If mark is present but transView is absent, the break leaves id at transView's value and the
    // txt lookup never runs.
    missingId: {
      id = 2131428949;
      AppCompatImageView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = 2131429443;
      ConstraintLayout transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      id = 2131430614;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children were found.
      return new ItemSleepRecordFeedbackSelectBinding((FrameLayout) rootView);
    }
    // The exception message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
