/*
 * Gives typed access to a layout whose root view is itself a BarChartView. Both inflate overloads
 * inflate the layout resource and pass the resulting view to bind. bind casts that view and stores
 * the one chart object in both fields, so rootView and rootBarChart always refer to the same
 * instance.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.ui.pressure.record.widget.BarChartView;

public final class LayoutPressureBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  @NonNull
  public final BarChartView rootBarChart;

  public LayoutPressureBarBinding(@NonNull BarChartView rootView,
      @NonNull BarChartView rootBarChart) {
    this.rootView = rootView;
    this.rootBarChart = rootBarChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards lets parent supply layout params
    // while the inflated root, not the parent, is what gets bound; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131624926, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    BarChartView rootBarChart = (BarChartView) rootView;

    return new LayoutPressureBarBinding(rootBarChart, rootBarChart);
  }
}
