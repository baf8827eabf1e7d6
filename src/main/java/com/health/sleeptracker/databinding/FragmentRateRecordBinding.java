/*
 * Binds a heart-rate record screen whose root is a ConstraintLayout. The binding covers content
 * and list layouts, custom data, chart, history, reminder and source widgets, a scroll view and
 * two nested bindings for included layouts. inflate delegates to bind, which looks up fourteen
 * children in a fixed order and wraps included layouts with their own bind. Some lookups are
 * required but not stored. bind throws a NullPointerException naming the first missing ID, so a
 * returned binding has every field set.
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
import com.health.sleeptracker.ui.rate.record.widget.BarChartView;
import com.health.sleeptracker.ui.rate.record.widget.RateDataView;
import com.health.sleeptracker.ui.rate.widget.RateHistoryView;
import com.health.sleeptracker.ui.widget.CustomNestedScrollView;
import com.health.sleeptracker.ui.widget.RemindView;
import com.health.sleeptracker.ui.widget.SourceInfoView;
import com.ui.basers.widget.BoldTextView;

public final class FragmentRateRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final RateDataView rateData;

  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAdPlaceholder;

  @NonNull
  public final ArticlesView articles;

  @NonNull
  public final BarChartView barChart;

  @NonNull
  public final LayoutNoticeGuideBinding noticeGuide;

  @NonNull
  public final RateHistoryView rateHistory;

  @NonNull
  public final RemindView remind;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final SourceInfoView sourceInfo;

  @NonNull
  public final View bottomView;

  /**
   * Stores each reference as given; the constructor itself checks nothing.
   */
  public FragmentRateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout listLayout,
      @NonNull RateDataView rateData, @NonNull LayoutNative1PlaceholderBinding nativeAdPlaceholder,
      @NonNull ArticlesView articles, @NonNull BarChartView barChart,
      @NonNull LayoutNoticeGuideBinding noticeGuide, @NonNull RateHistoryView rateHistory,
      @NonNull RemindView remind, @NonNull CustomNestedScrollView scrollView,
      @NonNull SourceInfoView sourceInfo, @NonNull View bottomView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.rateData = rateData;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
    this.articles = articles;
    this.barChart = barChart;
    this.noticeGuide = noticeGuide;
    this.rateHistory = rateHistory;
    this.remind = remind;
    this.scrollView = scrollView;
    this.sourceInfo = sourceInfo;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root; addView below attaches it
    // on request.
    View root = inflater.inflate(2131624596, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the constructor call with id equal to the ID just tried. For
    // example, if every view up to barChart exists but noticeGuide does not, the message names
    // noticeGuide's ID, and the later views are not checked.
    missingId: {
      // This child must exist for bind to succeed, but it is not among the constructor arguments.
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

      id = 2131429296;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131429940;
      // The generic lookup casts to RateDataView on assignment, so a different view class under
      // this ID throws ClassCastException.
      RateDataView rateData = ViewBindings.findChildViewById(rootView, id);
      if (rateData == null) {
        break missingId;
      }

      // Presence of this BoldTextView is required, yet it is not exposed on the binding.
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
      // The included placeholder is bound right away, so errors in its own children surface before
      // articles is looked up.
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
      // The binding exposes the nested LayoutNoticeGuideBinding rather than the raw included view.
      LayoutNoticeGuideBinding binding_noticeGuide = LayoutNoticeGuideBinding.bind(noticeGuide);

      id = 2131431214;
      RateHistoryView rateHistory = ViewBindings.findChildViewById(rootView, id);
      if (rateHistory == null) {
        break missingId;
      }

      id = 2131431219;
      RemindView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = 2131431226;
      // The scroll view is resolved only after the history and reminder widgets are confirmed.
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131431232;
      SourceInfoView sourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sourceInfo == null) {
        break missingId;
      }

      id = 2131431236;
      // bottomView is typed as View, so the lookup accepts any view class.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout, and the arguments follow the constructor's
      // parameter order.
      return new FragmentRateRecordBinding((ConstraintLayout) rootView, contentLayout, listLayout,
          rateData, binding_nativeAdPlaceholder, articles, barChart, binding_noticeGuide,
          rateHistory, remind, scrollView, sourceInfo, bottomView);
    }
    // Only the failure path turns the ID into a resource name, which is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
