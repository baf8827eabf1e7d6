/*
 * Binds a pressure record screen whose root is a ConstraintLayout. It exposes layouts, custom
 * widgets, a RecyclerView and three nested bindings for included layouts. inflate always ends in
 * bind, which looks up fifteen children in a fixed order. For included layouts, bind hands the
 * found view to that layout's own bind. A few looked-up views must exist but are not stored, and
 * any absent child makes bind throw naming the first missing ID, so a returned binding has every
 * stored field set.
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

import com.health.sleeptracker.ui.main.articles.widget.ArticlesView;
import com.health.sleeptracker.ui.pressure.record.widget.BarChartView;
import com.health.sleeptracker.ui.pressure.record.widget.PressureDataView;
import com.health.sleeptracker.ui.widget.CustomNestedScrollView;
import com.health.sleeptracker.ui.widget.RemindView;
import com.health.sleeptracker.ui.widget.SourceInfoView;
import androidx.recyclerview.widget.RecyclerView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class FragmentPressureRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LayoutDataRecordBinding dataRecord;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final PressureDataView pressureData;

  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAdPlaceholder;

  @NonNull
  public final ArticlesView articles;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final LayoutNoticeGuideBinding noticeGuide;

  @NonNull
  public final RemindView remind;

  @NonNull
  public final SourceInfoView sourceInfo;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView chartList;

  /**
   * Assigns every field with no validation. Assigning chartList early has no effect, since all
   * fields are final and set before the constructor returns.
   */
  public FragmentPressureRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CustomNestedScrollView scrollView,
      @NonNull ConstraintLayout footerLayout, @NonNull LayoutDataRecordBinding dataRecord,
      @NonNull LinearLayout listLayout, @NonNull PressureDataView pressureData,
      @NonNull LayoutNative1PlaceholderBinding nativeAdPlaceholder, @NonNull ArticlesView articles,
      @NonNull BarChartView barChart, @NonNull LayoutNoticeGuideBinding noticeGuide,
      @NonNull RemindView remind, @NonNull SourceInfoView sourceInfo, @NonNull View bottomView, @NonNull RecyclerView chartList) {
    this.rootView = rootView;
    this.chartList = chartList;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.footerLayout = footerLayout;
    this.dataRecord = dataRecord;
    this.listLayout = listLayout;
    this.pressureData = pressureData;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
    this.articles = articles;
    this.barChart = barChart;
    this.noticeGuide = noticeGuide;
    this.remind = remind;
    this.sourceInfo = sourceInfo;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(2131624595, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id holding the ID just tried. The lookups follow the
    // order below, so the first absent view in that order is the one reported.
    missingId: {
      // This view must be present for bind to succeed, but it is not passed to the constructor.
      id = 2131428139;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131428156;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428185;
      // The generic lookup casts to CustomNestedScrollView on assignment, so a mismatched view
      // type throws ClassCastException instead of breaking out.
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131428186;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131428551;
      // Included layouts are fetched as plain View and then passed to their own binding class,
      // whose bind may throw for children of its own before later lookups here run.
      View dataRecord = ViewBindings.findChildViewById(rootView, id);
      if (dataRecord == null) {
        break missingId;
      }
      LayoutDataRecordBinding binding_dataRecord = LayoutDataRecordBinding.bind(dataRecord);

      id = 2131429296;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131429912;
      PressureDataView pressureData = ViewBindings.findChildViewById(rootView, id);
      if (pressureData == null) {
        break missingId;
      }

      // A BoldTextView with this ID is required for bind to succeed, but it is not kept on the
      // returned binding.
      id = 2131430701;
      BoldTextView tvArticlesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticlesTitle == null) {
        break missingId;
      }

      id = 2131431130;
      View nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlaceholder == null) {
        break missingId;
      }
      // The nested binding is built immediately, so a failure inside the placeholder layout stops
      // bind before articles and later views are checked.
      LayoutNative1PlaceholderBinding binding_nativeAdPlaceholder = LayoutNative1PlaceholderBinding.bind(nativeAdPlaceholder);

      id = 2131431134;
      ArticlesView articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = 2131431136;
      BarChartView barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = 2131431200;
      View noticeGuide = ViewBindings.findChildViewById(rootView, id);
      if (noticeGuide == null) {
        break missingId;
      }
      // The same pattern as dataRecord applies: the returned binding exposes the nested binding,
      // not the raw included view.
      LayoutNoticeGuideBinding binding_noticeGuide = LayoutNoticeGuideBinding.bind(noticeGuide);

      id = 2131431219;
      RemindView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = 2131431232;
      SourceInfoView sourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfo == null) {
        break missingId;
      }

      id = 2131431236;
      // bottomView is typed as plain View, so any view class with this ID is accepted.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // This lookup is last, so its ID appears in the message only when every earlier view was
      // found.
      id = R.id.chartList;
      RecyclerView chartList = ViewBindings.findChildViewById(rootView, id);
      if (chartList == null) {
        break missingId;
      }

      // The unchecked cast needs the root to be a ConstraintLayout. The argument order must match
      // the constructor's parameter order, not its assignment order.
      return new FragmentPressureRecordBinding((ConstraintLayout) rootView, contentLayout,
          scrollView, footerLayout, binding_dataRecord, listLayout, pressureData,
          binding_nativeAdPlaceholder, articles, barChart, binding_noticeGuide, remind, sourceInfo,
          bottomView, chartList);
    }
    // The resource name is resolved only on failure and is embedded in a NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
