/*
 * Binds activity_sub_sleep_main, whose root FrameLayout is the only view exposed, so bind makes no
 * child lookups and just checks and casts the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class ActivitySubSleepMainBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  public ActivitySubSleepMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSleepMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSleepMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sub_sleep_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSleepMainBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time; a null root fails here with
    // the parameter name instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // The same FrameLayout is passed twice, so rootView and frameLayout are always the same
    // object.
    return new ActivitySubSleepMainBinding(frameLayout, frameLayout);
  }
}
