/*
 * Builds a holder for the item_sleep_plan_pro layout. inflate creates the view tree and passes its
 * root to bind. bind checks for a ThinTextView and a CircleProgressView, in that order, then wraps
 * the LinearLayout root. Only the root is kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CircleProgressView;
import com.ui.basers.widget.ThinTextView;

public final class ItemSleepPlanProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds just the root view. Its two required children are checked by bind, not stored.
   */
  public ItemSleepPlanProBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepPlanProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepPlanProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the item root. The parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_sleep_plan_pro, parent, false);
    // Attaching needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepPlanProBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    int id;
    // With only two lookups, the error names the intro text's id if that view is absent, and
    // otherwise the progress view's id.
    missingId: {
      id = 2131430652;
      ThinTextView introTv = ViewBindings.findChildViewById(rootView, id);
      if (introTv == null) {
        break missingId;
      }

      id = 2131431106;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This cast to LinearLayout runs only when both children exist.
      return new ItemSleepPlanProBinding((LinearLayout) rootView);
    }
    // The id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
