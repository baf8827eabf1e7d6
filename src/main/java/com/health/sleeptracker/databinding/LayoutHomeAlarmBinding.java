/*
 * Wraps the layout_home_alarm layout, whose only exposed view is its LinearLayout root. inflate
 * creates the view tree and bind wraps it without looking up any children, so no child ID can make
 * binding fail.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

/** View binding for the layout_home_alarm layout. */
public final class LayoutHomeAlarmBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  public LayoutHomeAlarmBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAlarmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it gets the root as a child only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAlarmBinding bind(@NonNull View rootView) {
    // The explicit check yields a NullPointerException naming rootView instead of a failure inside
    // the cast or constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout rootView2 = (LinearLayout) rootView;

    return new LayoutHomeAlarmBinding(rootView2);
  }
}
