/*
 * Binds a ConstraintLayout-rooted layout to typed fields, most of them custom view classes that
 * make up a result screen with scrolling content. inflate inflates the layout resource and passes
 * the root to bind. bind checks children in a fixed ID order and throws with the resource name of
 * the first one missing. Two of those children are not stored directly: each is wrapped by its own
 * nested binding's bind, and the nested object is what the field holds. The fields never change
 * after construction.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.glucose.record.widget.GlucoseResultTopView;
import com.health.sleeptracker.ui.main.articles.widget.ArticlesView;
import com.health.sleeptracker.ui.main.record.widget.ResultBarView;
import com.health.sleeptracker.ui.widget.MeasureIndexView;
import com.health.sleeptracker.ui.widget.MeasureResultAnalysisView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityGlucoseResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout viewMeasureResult;

  /**
   * Holds a nested binding object rather than a view, so the data-record child's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutDataRecordBinding viewDataRecord;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final ThinTextView resultText;

  /**
   * Also a nested binding, built from the placeholder child after that child passed its null
   * check.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding placeholder;

  @NonNull
  public final MeasureResultAnalysisView viewMeasureResultAnalysis;

  @NonNull
  public final ArticlesView viewDynamicRecommend;

  @NonNull
  public final MeasureIndexView viewMeasureIndex;

  @NonNull
  public final ResultBarView viewResultRule;

  @NonNull
  public final NestedScrollView topScroll;

  @NonNull
  public final GlucoseResultTopView topView;

  /**
   * Stores references only. The two nested bindings must already be built, which bind does before
   * it calls this constructor.
   */
  public ActivityGlucoseResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout viewMeasureResult, @NonNull LayoutDataRecordBinding viewDataRecord,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout titleView,
      @NonNull ThinTextView resultText, @NonNull LayoutNativeBig1PlaceholderBinding placeholder,
      @NonNull MeasureResultAnalysisView viewMeasureResultAnalysis,
      @NonNull ArticlesView viewDynamicRecommend, @NonNull MeasureIndexView viewMeasureIndex,
      @NonNull ResultBarView viewResultRule, @NonNull NestedScrollView topScroll,
      @NonNull GlucoseResultTopView topView) {
    this.rootView = rootView;
    this.viewMeasureResult = viewMeasureResult;
    this.viewDataRecord = viewDataRecord;
    this.backIcon = backIcon;
    this.titleView = titleView;
    this.resultText = resultText;
    this.placeholder = placeholder;
    this.viewMeasureResultAnalysis = viewMeasureResultAnalysis;
    this.viewDynamicRecommend = viewDynamicRecommend;
    this.viewMeasureIndex = viewMeasureIndex;
    this.viewResultRule = viewResultRule;
    this.topScroll = topScroll;
    this.topView = topView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build suitable LayoutParams, while attaching is
    // left to the step below.
    View root = inflater.inflate(2131624012, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseResultBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break exits with id holding the ID of the lookup that failed. For example, if the
    // data-record child is found but backIcon is not, the thrown message names the backIcon ID.
    missingId: {
      id = 2131427895;
      RelativeLayout viewMeasureResult = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureResult == null) {
        break missingId;
      }

      id = 2131428551;
      // Looked up as a plain View and handed to the nested bind only after the null check, so a
      // missing child is reported here by its own ID instead of reaching
      // LayoutDataRecordBinding.bind.
      View view_data_record = ViewBindings.findChildViewById(rootView, id);
      if (view_data_record == null) {
        break missingId;
      }
      LayoutDataRecordBinding binding_viewDataRecord = LayoutDataRecordBinding.bind(view_data_record);

      id = 2131429009;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131430858;
      ThinTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      // This title text must be present for bind to return, but no field keeps it; resultText
      // above is the text view the binding exposes.
      id = 2131431006;
      ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431130;
      // The same pattern as the data record: a plain View lookup and a null check come first, then
      // the nested binding wraps the view.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding binding_placeholder = LayoutNativeBig1PlaceholderBinding.bind(placeholder);

      id = 2131431133;
      MeasureResultAnalysisView viewMeasureResultAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureResultAnalysis == null) {
        break missingId;
      }

      id = 2131431134;
      ArticlesView viewDynamicRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewDynamicRecommend == null) {
        break missingId;
      }

      id = 2131431167;
      MeasureIndexView viewMeasureIndex = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureIndex == null) {
        break missingId;
      }

      id = 2131431224;
      ResultBarView viewResultRule = ViewBindings.findChildViewById(rootView, id);
      if (viewResultRule == null) {
        break missingId;
      }

      id = 2131431226;
      NestedScrollView topScroll = ViewBindings.findChildViewById(rootView, id);
      if (topScroll == null) {
        break missingId;
      }

      id = 2131431236;
      GlucoseResultTopView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type, after every child lookup has passed.
      return new ActivityGlucoseResultBinding((ConstraintLayout) rootView, viewMeasureResult,
          binding_viewDataRecord, backIcon, titleView, resultText, binding_placeholder,
          viewMeasureResultAnalysis, viewDynamicRecommend, viewMeasureIndex, viewResultRule,
          topScroll, topView);
    }
    // Reached only through a break. getResourceName gives the package:type/name form of the failed
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
