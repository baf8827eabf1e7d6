/*
 * Binds a layout whose root is itself a RecyclerView with no children to look up. bind only
 * null-checks and casts the root, so that one view is exposed twice, as rootView and as
 * feedbackRecycler.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutSleepRecordFeedbackBinding implements ViewBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rootView;

  /**
   * Always the same instance as rootView when built through bind.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feedbackRecycler;

  public LayoutSleepRecordFeedbackBinding(
      @NonNull androidx.recyclerview.widget.RecyclerView rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView feedbackRecycler) {
    this.rootView = rootView;
    this.feedbackRecycler = feedbackRecycler;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params; addView runs only when attachToParent is true
    // and then needs a non-null parent.
    View root = inflater.inflate(2131624958, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRecordFeedbackBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only validation and the only path to a
    // NullPointerException, which carries the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with a ClassCastException.
    androidx.recyclerview.widget.RecyclerView feedbackRecycler = (androidx.recyclerview.widget.RecyclerView) rootView;

    // The same object fills both constructor parameters.
    return new LayoutSleepRecordFeedbackBinding(feedbackRecycler, feedbackRecycler);
  }
}
