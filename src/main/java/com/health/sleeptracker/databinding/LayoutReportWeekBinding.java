/*
 * Binds the weekly report layout, which has the same shape as the month one: a CalendarLayout root
 * wrapping a CalendarView with id calendarView. The one-argument inflate passes a null parent and
 * no attachment. The three-argument inflate builds R.layout.layout_report_week, optionally adds it
 * to parent, and hands it to bind, which returns the pair or throws a NullPointerException
 * carrying the missing id's resource name.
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

public final class LayoutReportWeekBinding implements ViewBinding {
  @NonNull
  public final CalendarLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  public LayoutReportWeekBinding(@NonNull CalendarLayout rootView,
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
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_report_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportWeekBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      // A root that is not a CalendarLayout throws ClassCastException here, before the child
      // lookup.
      CalendarLayout calendarLayout = (CalendarLayout) rootView;

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      return new LayoutReportWeekBinding(calendarLayout, calendarView);
    }
    // id can only be R.id.calendarView at this point, since that is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
