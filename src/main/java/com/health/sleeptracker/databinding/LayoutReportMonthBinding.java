/*
 * Binds the monthly report layout, whose root is a CalendarLayout from the com.haibin.calendarview
 * library containing a CalendarView with id calendarView. inflate builds the tree from
 * R.layout.layout_report_month and passes it to bind. bind casts the root, finds the calendar
 * child, and either returns both or throws a NullPointerException naming the missing id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.health.sleeptracker.R;

public final class LayoutReportMonthBinding implements ViewBinding {
  @NonNull
  public final CalendarLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  public LayoutReportMonthBinding(@NonNull CalendarLayout rootView,
      @NonNull CalendarView calendarView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_month, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportMonthBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException and
      // never reaches the missing-view check.
      CalendarLayout calendarLayout = (CalendarLayout) rootView;

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new LayoutReportMonthBinding(calendarLayout, calendarView);
    }
    // Reachable only through the single break above, so id is R.id.calendarView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
