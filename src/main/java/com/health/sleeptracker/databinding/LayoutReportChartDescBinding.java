/*
 * Binds the views of the report chart description layout: inflate builds the view tree from
 * R.layout.layout_report_chart_desc and passes it to bind. bind checks that eight child ids are
 * present, from iv_day_select_down through tv_year_select_text, before it wraps the root. The
 * resulting object keeps only the root ConstraintLayout. If any child is absent, bind throws a
 * NullPointerException naming the first missing id, so a layout edit that drops one of these ids
 * fails as soon as the layout is bound.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutReportChartDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutReportChartDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to root, but attaching is done
    // separately below; with attachToParent true, parent must be non-null or the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_report_chart_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportChartDescBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    // The return at the end of this block is reached only when every lookup succeeds; any break
    // skips it and falls to the throw below, with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_day_select_down;
      ImageView ivDaySelectDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySelectDown == null) {
        break missingId;
      }

      id = R.id.iv_large_question;
      ImageView ivLargeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeQuestion == null) {
        break missingId;
      }

      id = R.id.iv_month_select_down;
      ImageView ivMonthSelectDown = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthSelectDown == null) {
        break missingId;
      }

      id = R.id.iv_year_select_down;
      ImageView ivYearSelectDown = ViewBindings.findChildViewById(rootView, id);
      if (ivYearSelectDown == null) {
        break missingId;
      }

      id = R.id.tv_day_select_text;
      TextView tvDaySelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySelectText == null) {
        break missingId;
      }

      id = R.id.tv_month_select_text;
      TextView tvMonthSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSelectText == null) {
        break missingId;
      }

      id = R.id.tv_today_sleep;
      TextView tvTodaySleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTodaySleep == null) {
        break missingId;
      }

      id = R.id.tv_year_select_text;
      TextView tvYearSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSelectText == null) {
        break missingId;
      }

      return new LayoutReportChartDescBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
