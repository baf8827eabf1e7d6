/*
 * Inflates or wraps the pressure home card layout. The layout has no required children, so bind
 * only rejects a null root and casts it to ConstraintLayout. Both inflate overloads end in bind,
 * and getRoot returns that same root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class LayoutHomePressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomePressureBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView attaches the view
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePressureBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new LayoutHomePressureBinding((ConstraintLayout) rootView);
  }
}
