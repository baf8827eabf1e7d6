/*
 * Gives typed access to a layout whose root view is itself a rate BarChartView. inflate inflates
 * the layout resource and calls bind. bind rejects a null view, casts it, and stores the one chart
 * in both fields, so rootView and rootBarChart are always the same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.ui.rate.record.widget.BarChartView;

public final class LayoutRateBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  @NonNull
  public final BarChartView rootBarChart;

  public LayoutRateBarBinding(@NonNull BarChartView rootView,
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
  public static LayoutRateBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView makes the inflated chart the view that bind
    // receives; attachToParent true requires a non-null parent.
    View root = inflater.inflate(2131624930, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not this BarChartView type.
    BarChartView rootBarChart = (BarChartView) rootView;

    return new LayoutRateBarBinding(rootBarChart, rootBarChart);
  }
}
