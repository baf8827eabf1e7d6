/*
 * Binds the activity_heart_rate_result layout, which combines stock widgets, several project view
 * classes and one nested binding for an included placeholder. The inflate methods build the tree
 * and hand it to bind. bind resolves the ids one by one, wraps the placeholder view in its own
 * binding partway through, and builds this object only after every lookup has passed. The fields
 * are then read by callers, and getRoot returns the ConstraintLayout root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView;
import com.health.sleeptracker.ui.main.record.widget.LevelView;
import com.health.sleeptracker.ui.main.record.widget.ResultBarView;
import com.health.sleeptracker.ui.rate.widget.RateHistoryView;
import com.health.sleeptracker.ui.widget.MeasureIndexView;
import com.health.sleeptracker.ui.widget.MeasureResultAnalysisView;

public final class ActivityHeartRateResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.tvFeedbackContent, and tvMeasureDate below from R.id.tvHistory.
   */
  @NonNull
  public final AppCompatTextView tvDateRange;

  @NonNull
  public final AppCompatTextView tvMeasureDate;

  @NonNull
  public final AppCompatTextView tvMeasureTime;

  /**
   * Not a view but the binding returned by LayoutNativeBig1PlaceholderBinding.bind for the view
   * found at R.id.viewAdPlaceholder.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding viewAdPlaceholder;

  /**
   * The next four fields and viewRateHistory and viewValue are project view classes, so each id
   * must hold a view of exactly that class or a subclass.
   */
  @NonNull
  public final MeasureResultAnalysisView viewAnalysis;

  @NonNull
  public final ArticlesView viewArticle;

  @NonNull
  public final MeasureIndexView viewIndex;

  @NonNull
  public final LevelView viewLevel;

  @NonNull
  public final RateHistoryView viewRateHistory;

  /**
   * The NestedScrollView found at R.id.viewScroll.
   */
  @NonNull
  public final NestedScrollView viewScroll;

  @NonNull
  public final ResultBarView viewValue;

  /**
   * Parameters are positional, and the first three AppCompatTextView ones share a type, so
   * swapping them at a call site would compile and misassign the fields.
   */
  public ActivityHeartRateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDateRange, @NonNull AppCompatTextView tvMeasureDate,
      @NonNull AppCompatTextView tvMeasureTime,
      @NonNull LayoutNativeBig1PlaceholderBinding viewAdPlaceholder,
      @NonNull MeasureResultAnalysisView viewAnalysis, @NonNull ArticlesView viewArticle,
      @NonNull MeasureIndexView viewIndex, @NonNull LevelView viewLevel,
      @NonNull RateHistoryView viewRateHistory, @NonNull NestedScrollView viewScroll,
      @NonNull ResultBarView viewValue) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.tvDateRange = tvDateRange;
    this.tvMeasureDate = tvMeasureDate;
    this.tvMeasureTime = tvMeasureTime;
    this.viewAdPlaceholder = viewAdPlaceholder;
    this.viewAnalysis = viewAnalysis;
    this.viewArticle = viewArticle;
    this.viewIndex = viewIndex;
    this.viewLevel = viewLevel;
    this.viewRateHistory = viewRateHistory;
    this.viewScroll = viewScroll;
    this.viewValue = viewValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; with attachToParent
    // true it is added to parent explicitly before binding.
    View root = inflater.inflate(R.layout.activity_heart_rate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still on the id that failed; for example,
    // if R.id.toolbar resolves but R.id.tvFeedbackContent does not, the exception names
    // tvFeedbackContent.
    missingId: {
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.ivAppLogo1;
      AppCompatImageView ivAppLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      // Looked up by R.id.tvFeedbackContent but stored as tvDateRange; the view found must be an
      // AppCompatTextView.
      AppCompatTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      AppCompatTextView tvMeasureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDate == null) {
        break missingId;
      }

      id = R.id.tvMeasureTime;
      AppCompatTextView tvMeasureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureTime == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      AppCompatTextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.viewAdPlaceholder;
      // Typed as plain View, so any view class at this id passes the lookup.
      View viewAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewAdPlaceholder == null) {
        break missingId;
      }
      // This nested bind runs before the remaining ids are checked, and any exception it throws
      // leaves this method directly, without passing through the resource-name report below.
      LayoutNativeBig1PlaceholderBinding binding_viewAdPlaceholder = LayoutNativeBig1PlaceholderBinding.bind(viewAdPlaceholder);

      id = R.id.viewAnalysis;
      MeasureResultAnalysisView viewAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewAnalysis == null) {
        break missingId;
      }

      id = R.id.viewArticle;
      ArticlesView viewArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewArticle == null) {
        break missingId;
      }

      id = R.id.viewIndex;
      MeasureIndexView viewIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewIndex == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      LevelView viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewRateHistory;
      RateHistoryView viewRateHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewRateHistory == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      // Like the other lookups, this searches only the descendants of rootView, never rootView
      // itself.
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      id = R.id.viewValue;
      ResultBarView viewValue = ViewBindings.findChildViewById(rootView, id);
      if (viewValue == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and the nested binding, not the raw
      // placeholder view, is passed for viewAdPlaceholder.
      return new ActivityHeartRateResultBinding((ConstraintLayout) rootView, relativeLayout, toolbar,
          tvDateRange, tvMeasureDate, tvMeasureTime, binding_viewAdPlaceholder,
          viewAnalysis, viewArticle, viewIndex, viewLevel, viewRateHistory, viewScroll, viewValue);
    }
    // Runs only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
