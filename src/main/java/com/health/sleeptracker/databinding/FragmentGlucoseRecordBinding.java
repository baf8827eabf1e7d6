/*
 * Binds a record screen made of a scrollable content area, a data view, a bar chart, an article
 * list, a reminder view, a source-info view, a footer and three included sub-layouts. inflate
 * passes the inflated root to bind, which resolves fourteen child IDs in order. Each included view
 * is wrapped in its own binding right after it is found, before the next lookup. The binding is
 * built only after every lookup succeeds, and the root is passed twice, as rootView and as
 * rootLayout. The first ID that is not found is reported by name in a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.glucose.record.widget.BarChartView;
import com.health.sleeptracker.ui.glucose.record.widget.GlucoseDataView;
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView;
import com.health.sleeptracker.ui.widget.CustomNestedScrollView;
import com.health.sleeptracker.ui.widget.RemindView;
import com.health.sleeptracker.ui.widget.SourceInfoView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentGlucoseRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final GlucoseDataView glucoseDataView;

  /**
   * Binding for an included sub-layout, created inside bind from the view found under its include
   * ID.
   */
  @NonNull
  public final LayoutDataRecordBinding dataRecordBinding;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Binding for another included sub-layout, wrapped the same way during bind.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding placeholderBinding;

  /**
   * Receives the view that bind finds as tabView.
   */
  @NonNull
  public final ArticlesView articlesView;

  /**
   * Receives the view that bind finds as tableClassify.
   */
  @NonNull
  public final BarChartView barChartView;

  /**
   * Binding for a third included sub-layout, built right after its view is found.
   */
  @NonNull
  public final LayoutNoticeGuideBinding noticeGuideBinding;

  @NonNull
  public final RemindView remindView;

  @NonNull
  public final SourceInfoView sourceInfoView;

  @NonNull
  public final View footerView;

  /**
   * The same ConstraintLayout object as rootView, since bind passes the root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootLayout is the last parameter but is assigned second. bind must keep its arguments in
   * exactly this positional order, because several parameters share a type and a swap would not be
   * caught at compile time.
   */
  public FragmentGlucoseRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomNestedScrollView scrollView,
      @NonNull GlucoseDataView glucoseDataView, @NonNull LayoutDataRecordBinding dataRecordBinding,
      @NonNull LinearLayout linearLayout,
      @NonNull LayoutNative1PlaceholderBinding placeholderBinding,
      @NonNull ArticlesView articlesView, @NonNull BarChartView barChartView,
      @NonNull LayoutNoticeGuideBinding noticeGuideBinding, @NonNull RemindView remindView,
      @NonNull SourceInfoView sourceInfoView, @NonNull View footerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.glucoseDataView = glucoseDataView;
    this.dataRecordBinding = dataRecordBinding;
    this.linearLayout = linearLayout;
    this.placeholderBinding = placeholderBinding;
    this.articlesView = articlesView;
    this.barChartView = barChartView;
    this.noticeGuideBinding = noticeGuideBinding;
    this.remindView = remindView;
    this.sourceInfoView = sourceInfoView;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGlucoseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The non-null parent contributes layout params only; the root is not attached at this point.
    View root = inflater.inflate(2131624566, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was just attached, so both paths
    // produce the same binding.
    return bind(root);
  }

  @NonNull
  public static FragmentGlucoseRecordBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if the bar chart is absent, id is left at the
    // tenth ID and the throw names that resource.
    missingId: {
      // The first required child; a layout without it fails before anything else is examined.
      id = 2131428139;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131428156;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428185;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131428458;
      GlucoseDataView glucoseDataView = ViewBindings.findChildViewById(rootView, id);
      if (glucoseDataView == null) {
        break missingId;
      }

      id = 2131428551;
      View dataRecordBinding_ = ViewBindings.findChildViewById(rootView, id);
      if (dataRecordBinding_ == null) {
        break missingId;
      }
      // Wrapping at this point means any exception from LayoutDataRecordBinding.bind propagates
      // before the linear layout is looked up.
      LayoutDataRecordBinding binding_dataRecordBinding = LayoutDataRecordBinding.bind(dataRecordBinding_);

      id = 2131429296;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = 2131430701;
      BoldTextView tvSubscription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription2 == null) {
        break missingId;
      }

      id = 2131431130;
      View placeholderBinding = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBinding == null) {
        break missingId;
      }
      // The included placeholder view is wrapped before the article list lookup, so the order of
      // failures follows the order of IDs.
      LayoutNative1PlaceholderBinding binding_placeholderBinding = LayoutNative1PlaceholderBinding.bind(placeholderBinding);

      id = 2131431134;
      ArticlesView tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = 2131431136;
      BarChartView tableClassify = ViewBindings.findChildViewById(rootView, id);
      if (tableClassify == null) {
        break missingId;
      }

      id = 2131431200;
      View noticeGuideBinding = ViewBindings.findChildViewById(rootView, id);
      if (noticeGuideBinding == null) {
        break missingId;
      }
      // Builds the notice-guide binding from the view just found, before the reminder view is
      // checked.
      LayoutNoticeGuideBinding binding_noticeGuideBinding = LayoutNoticeGuideBinding.bind(noticeGuideBinding);

      id = 2131431219;
      RemindView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = 2131431232;
      SourceInfoView sourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfo == null) {
        break missingId;
      }

      id = 2131431236;
      // The last requirement; passing it means all fourteen lookups have returned non-null.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rootLayout, and each cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentGlucoseRecordBinding((ConstraintLayout) rootView, contentLayout,
          scrollView, glucoseDataView, binding_dataRecordBinding, linearlayout,
          binding_placeholderBinding, tabView, tableClassify, binding_noticeGuideBinding,
          remindView, sourceInfo, viewFooter, (ConstraintLayout) rootView);
    }
    // getResourceName maps the failed ID to its full name through the root's Resources, giving a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
