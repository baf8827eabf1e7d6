/*
 * Binds a daily chart layout and keeps only its ConstraintLayout root. bind requires three bar
 * chart children, each of a different BarChartView class from a different package. It checks them
 * in order, and a missing one produces a NullPointerException naming that ID. inflate creates the
 * layout and routes it through bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.pressure.record.widget.BarChartView;

public final class LayoutDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutDailyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and attaching happens below.
    View root = inflater.inflate(2131624811, parent, false);
    // Calling with attachToParent true and a null parent throws in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDailyBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the chart being searched, so a failure reports the first one absent.
    missingId: {
      id = 2131430149;
      // The declared type decides the cast, so this ID must hold this package's BarChartView; a
      // view of another class fails with ClassCastException.
      BarChartView chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = 2131430150;
      // Uses a BarChartView class from a different package than the previous lookup, so the two
      // are not interchangeable.
      com.health.sleeptracker.ui.rate.record.widget.BarChartView chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }

      id = 2131430152;
      com.health.sleeptracker.ui.glucose.record.widget.BarChartView chart3 = ViewBindings.findChildViewById(rootView, id);
      if (chart3 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root.
      return new LayoutDailyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
