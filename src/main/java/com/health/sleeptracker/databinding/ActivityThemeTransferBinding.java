/*
 * Binds activity_theme_transfer, a layout exposed only through its ConstraintLayout root; both
 * inflate overloads end in bind, which does no child lookups and only checks and casts the root.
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

public final class ActivityThemeTransferBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  public ActivityThemeTransferBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_theme_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemeTransferBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
    // name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

    return new ActivityThemeTransferBinding(constraintLayout);
  }
}
