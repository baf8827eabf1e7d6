/*
 * Wraps a layout whose binding keeps only its root, so bind does no child lookups and cannot fail
 * on a missing view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySleepExcessiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivitySleepExcessiveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepExcessiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepExcessiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-bind path as the other bindings; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(2131624071, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepExcessiveBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding with a null root, so this check makes a null
    // argument fail at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or the cast throws ClassCastException.
    return new ActivitySleepExcessiveBinding((ConstraintLayout) rootView);
  }
}
