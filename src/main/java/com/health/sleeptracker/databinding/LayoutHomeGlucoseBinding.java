package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

/** View binding for the layout_home_glucose layout. */
public final class LayoutHomeGlucoseBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public LayoutHomeGlucoseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGlucoseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_home_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGlucoseBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time and casting null succeeds. Without this check, a binding
    // with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a ConstraintLayout. No children are required.
    return new LayoutHomeGlucoseBinding((ConstraintLayout) rootView);
  }
}
