/*
 * Wraps the layout_glucose_bar layout, whose root view is a BarChartView, and exposes that one
 * chart under two fields. No child lookup takes place: bind casts the root and passes it as both
 * rootView and firstChart.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.glucose.record.widget.BarChartView;

public final class LayoutGlucoseBarBinding implements ViewBinding {
  @NonNull
  public final BarChartView rootView;

  @NonNull
  public final BarChartView firstChart;

  public LayoutGlucoseBarBinding(@NonNull BarChartView rootView, @NonNull BarChartView firstChart) {
    this.rootView = rootView;
    this.firstChart = firstChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlucoseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_glucose_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseBarBinding bind(@NonNull View rootView) {
    // The check is explicit because casting a null reference succeeds in Java, so without it the
    // binding would be built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the chart
    BarChartView firstChart = (BarChartView) rootView;

    // rootView and firstChart are the same object, so changes through either field reach the one
    // chart; a root that is not a BarChartView has already failed in the cast with
    // ClassCastException.
    return new LayoutGlucoseBarBinding(firstChart, firstChart);
  }
}
