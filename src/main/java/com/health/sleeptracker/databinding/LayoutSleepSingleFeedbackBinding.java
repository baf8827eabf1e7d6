/*
 * Wraps a layout whose root is itself a RecyclerView, exposing that single view both as rootView
 * and as recyclerView. The inflate overloads inflate the resource and pass the root to bind, which
 * needs no child lookups, only a null check and a cast.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class LayoutSleepSingleFeedbackBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutSleepSingleFeedbackBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the addView call below is the only step that attaches
    // the view. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sleep_single_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSingleFeedbackBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RecyclerView. On success, both
    // fields refer to the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new LayoutSleepSingleFeedbackBinding((RecyclerView) rootView, recyclerView);
  }
}
