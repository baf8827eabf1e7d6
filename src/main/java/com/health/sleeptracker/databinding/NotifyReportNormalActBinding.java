/*
 * Inflates a report layout with a ConstraintLayout root and exposes nineteen of its children as
 * typed fields: layouts, image views, list views, text views and a chart view. bind walks a fixed
 * list of required IDs and stops at the first one it cannot find. It also hands a nested layout to
 * LayoutReportChartDescBinding.bind for that layout's own checks. A binding is built only when
 * every lookup succeeds, so each field refers to a view inside the same root. Both inflate
 * overloads end in bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.main.report.widget.SleepChartVerticalView;
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView;
import com.ui.basers.widget.BoldTextView;

/**
 * Each field is final and assigned once by the constructor, so it keeps pointing at the same view
 * for the binding's lifetime.
 */
public final class NotifyReportNormalActBinding implements ViewBinding {
  /**
   * The cast ConstraintLayout root that bind received, also returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout deepSleepLayout;

  @NonNull
  public final ShowExpandTextView descriptionItem;

  @NonNull
  public final FrameLayout dialog;

  @NonNull
  public final AppCompatImageView ellipseView2;

  @NonNull
  public final AppCompatImageView ellipseView3;

  @NonNull
  public final AppCompatImageView ellipseView4;

  @NonNull
  public final AppCompatImageView ellipseView5;

  @NonNull
  public final AppCompatImageView ellipseView6;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerviewOne;

  @NonNull
  public final RecyclerView recyclerviewSecond;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final BoldTextView title2;

  @NonNull
  public final SleepChartVerticalView verticalChartView;

  /**
   * Assigns the twenty references in parameter order with no checks. Callers other than bind must
   * pass non-null views from one hierarchy themselves.
   */
  public NotifyReportNormalActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout deepSleepLayout, @NonNull ShowExpandTextView descriptionItem,
      @NonNull FrameLayout dialog, @NonNull AppCompatImageView ellipseView2,
      @NonNull AppCompatImageView ellipseView3, @NonNull AppCompatImageView ellipseView4,
      @NonNull AppCompatImageView ellipseView5, @NonNull AppCompatImageView ellipseView6,
      @NonNull ConstraintLayout footerLayout, @NonNull RecyclerView recyclerviewOne,
      @NonNull RecyclerView recyclerviewSecond, @NonNull TextView subtitle,
      @NonNull TextView subtitle1, @NonNull TextView time, @NonNull TextView timeUnit,
      @NonNull BoldTextView title2, @NonNull SleepChartVerticalView verticalChartView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.deepSleepLayout = deepSleepLayout;
    this.descriptionItem = descriptionItem;
    this.dialog = dialog;
    this.ellipseView2 = ellipseView2;
    this.ellipseView3 = ellipseView3;
    this.ellipseView4 = ellipseView4;
    this.ellipseView5 = ellipseView5;
    this.ellipseView6 = ellipseView6;
    this.footerLayout = footerLayout;
    this.recyclerviewOne = recyclerviewOne;
    this.recyclerviewSecond = recyclerviewSecond;
    this.subtitle = subtitle;
    this.subtitle1 = subtitle1;
    this.time = time;
    this.timeUnit = timeUnit;
    this.title2 = title2;
    this.verticalChartView = verticalChartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment are used, so the root has no parent layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does so when asked. A true attachToParent with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(2131625212, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyReportNormalActBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // The checks run in the order written, and the first absent child ends the block. The lookups
    // are not in strictly ascending ID order, so the reported ID depends on this sequence.
    missingId: {
      id = 2131428137;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131428138;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428163;
      ConstraintLayout deepSleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepLayout == null) {
        break missingId;
      }

      id = 2131428376;
      ShowExpandTextView descriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (descriptionItem == null) {
        break missingId;
      }

      id = 2131428406;
      FrameLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = 2131428784;
      AppCompatImageView ellipseView2 = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView2 == null) {
        break missingId;
      }

      id = 2131429031;
      AppCompatImageView ellipseView3 = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView3 == null) {
        break missingId;
      }

      id = 2131428875;
      AppCompatImageView ellipseView4 = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView4 == null) {
        break missingId;
      }

      id = 2131428876;
      AppCompatImageView ellipseView5 = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView5 == null) {
        break missingId;
      }

      id = 2131429143;
      AppCompatImageView ellipseView6 = ViewBindings.findChildViewById(rootView, id);
      if (ellipseView6 == null) {
        break missingId;
      }

      // faceView and flagView must exist for bind to succeed but are not held as fields.
      id = 2131429148;
      ImageView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = 2131428973;
      AppCompatImageView flagView = ViewBindings.findChildViewById(rootView, id);
      if (flagView == null) {
        break missingId;
      }

      id = 2131429967;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131429988;
      RecyclerView recyclerviewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOne == null) {
        break missingId;
      }

      id = 2131430026;
      RecyclerView recyclerviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewSecond == null) {
        break missingId;
      }

      // scrollview is also required without being exposed as a field, as are subtitle2 and
      // subtitle3 below.
      id = 2131430051;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = 2131430706;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131430783;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = 2131430949;
      BoldTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = 2131430950;
      BoldTextView subtitle3 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle3 == null) {
        break missingId;
      }

      id = 2131430958;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131430978;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = 2131431030;
      BoldTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // This child is looked up as a plain View because only its presence is needed here. Its
      // contents are checked by the nested binding below.
      id = 2131431146;
      View chartDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (chartDescLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the child is found. Anything it throws propagates out of
      // this bind unchanged, and the returned binding is not kept.
      LayoutReportChartDescBinding.bind(chartDescLayout);

      id = 2131431230;
      SleepChartVerticalView verticalChartView = ViewBindings.findChildViewById(rootView, id);
      if (verticalChartView == null) {
        break missingId;
      }

      // The root is cast only after all twenty-five lookups pass. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only when every child exists.
      return new NotifyReportNormalActBinding((ConstraintLayout) rootView, headerLayout,
          contentLayout, deepSleepLayout, descriptionItem, dialog, ellipseView2, ellipseView3,
          ellipseView4, ellipseView5, ellipseView6, footerLayout, recyclerviewOne,
          recyclerviewSecond, subtitle, subtitle1, time, timeUnit, title2, verticalChartView);
    }
    // id names the first failed lookup. For example, it is 2131431146 when chartDescLayout is
    // missing, and getResourceName makes it readable in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
