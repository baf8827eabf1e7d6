/*
 * Binds the activity_water_history layout to typed references: a BarChartView, two RecyclerViews,
 * a NestedScrollView, a TitleBarView, two bold texts and a native-ad include. inflate builds the
 * tree, and bind checks ten children in order, throwing with the first missing ID. Several fields
 * come from IDs with other names, so bind is where to read which view each field holds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.BarChartView;
import com.health.sleeptracker.ui.widget.TitleBarView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityWaterHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with ID bar_chart.
   */
  @NonNull
  public final BarChartView historyChart;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView dayList;

  /**
   * Filled from history_record_list.
   */
  @NonNull
  public final RecyclerView recordList;

  /**
   * Filled from history_scroll_view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final BoldTextView averageText;

  /**
   * Filled from the view with ID unit_text, not from an ID named after a total.
   */
  @NonNull
  public final BoldTextView totalText;

  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAdPlaceholder;

  /**
   * dayList and recordList share a type, as do averageText and totalText. Swapping either pair in
   * a call compiles but crosses the views.
   */
  public ActivityWaterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull BarChartView historyChart, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView dayList, @NonNull RecyclerView recordList,
      @NonNull NestedScrollView scrollView, @NonNull TitleBarView titleBar,
      @NonNull BoldTextView averageText, @NonNull BoldTextView totalText,
      @NonNull LayoutNative1PlaceholderBinding nativeAdPlaceholder) {
    this.rootView = rootView;
    this.historyChart = historyChart;
    this.listContainer = listContainer;
    this.dayList = dayList;
    this.recordList = recordList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.averageText = averageText;
    this.totalText = totalText;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching below keeps the layout root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.activity_water_history, parent, false);
    // Attaching with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first view not found, and later
    // views are not searched.
    missingId: {
      id = R.id.bar_chart;
      BarChartView historyChart = ViewBindings.findChildViewById(rootView, id);
      if (historyChart == null) {
        break missingId;
      }
      // The cast sits after the first lookup. A root of another type still passes the bar_chart
      // check, then fails with ClassCastException before head_layout is searched.
      LinearLayout root = (LinearLayout) rootView;

      // head_layout must exist for bind to succeed, though no field of the holder keeps it.
      id = R.id.head_layout;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.day_list;
      RecyclerView dayList = ViewBindings.findChildViewById(rootView, id);
      if (dayList == null) {
        break missingId;
      }

      id = R.id.history_record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.history_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.average_text;
      BoldTextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      BoldTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.native_ad_placeholder;
      View nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlaceholder == null) {
        break missingId;
      }
      // The field holds the binding returned by LayoutNative1PlaceholderBinding.bind for the
      // container found just above.
      LayoutNative1PlaceholderBinding binding_nativeAdPlaceholder = LayoutNative1PlaceholderBinding.bind(nativeAdPlaceholder);

      return new ActivityWaterHistoryBinding(root, historyChart, listContainer,
          dayList, recordList, scrollView, titleBar, averageText, totalText,
          binding_nativeAdPlaceholder);
    }
    // Example: if day_list is absent, the search passes bar_chart, head_layout and list_container,
    // then breaks with id at R.id.day_list, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
