/*
 * Gives typed, final access to the views of one inflated result screen rooted in a
 * ConstraintLayout. inflate builds the tree from a fixed layout resource and calls bind, which
 * requires thirteen child ids in a fixed order and throws for the first missing one. Two required
 * views are each passed at once to their own binding class's bind, and the field holds that nested
 * binding rather than the view. After the checks, more views and two more nested bindings come
 * from R.id lookups with no null check; title is checked but never kept.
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

import com.health.sleeptracker.ui.main.articles.widget.ArticlesView;
import com.health.sleeptracker.ui.main.record.widget.ResultBarView;
import com.health.sleeptracker.ui.pressure.record.widget.PressureResultTopView;
import com.health.sleeptracker.ui.widget.MeasureIndexView;
import com.health.sleeptracker.ui.widget.MeasureResultAnalysisView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPressureResultBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to ConstraintLayout by bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ArticlesView articles;

  @NonNull
  public final RelativeLayout dataBottomLayout;

  /**
   * Holds a nested binding object built from the found view, not the view itself.
   */
  @NonNull
  public final LayoutDataRecordBinding dataRecord;

  @NonNull
  public final MeasureIndexView indexWidget;

  @NonNull
  public final AppCompatImageView infoImg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MeasureResultAnalysisView measureFeedbackWidget;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Also a nested binding, built from the view found under its required id.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding nativeBigAd;

  @NonNull
  public final PressureResultTopView pressureTopWidget;

  @NonNull
  public final ThinTextView recommend;

  @NonNull
  public final ResultBarView resultGraph;

  /**
   * articlesView through thinTextView come from lookups made after all required checks, without
   * null tests. The two binding-typed fields among them are built by passing the looked-up view
   * straight to the nested bind.
   */
  @NonNull
  public final ArticlesView articlesView;

  @NonNull
  public final LayoutDataRecordBinding dataRecordBinding;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MeasureIndexView measureIndexView;

  @NonNull
  public final MeasureResultAnalysisView measureResultAnalysisView;

  @NonNull
  public final LayoutNativeBig1PlaceholderBinding nativeBig1PlaceholderBinding;

  @NonNull
  public final PressureResultTopView pressureResultTopView;

  /**
   * Filled from R.id.relativeLayout; this is a separate lookup from dataBottomLayout, not a copy
   * of the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ResultBarView resultBarView;

  @NonNull
  public final ThinTextView thinTextView;

  /**
   * Parameters follow a different order from the field declarations, and bind passes them by
   * position. Many share types in pairs (two ArticlesView, two MeasureIndexView, two
   * ResultBarView, two PressureResultTopView), so a reorder compiles but swaps views unless bind's
   * call is changed to match.
   */
  public ActivityPressureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout dataBottomLayout, @NonNull LayoutDataRecordBinding dataRecord,
      @NonNull AppCompatImageView infoImg, @NonNull LinearLayout linearLayout,
      @NonNull ThinTextView recommend, @NonNull LayoutNativeBig1PlaceholderBinding nativeBigAd,
      @NonNull MeasureResultAnalysisView measureFeedbackWidget, @NonNull ArticlesView articles,
      @NonNull MeasureIndexView indexWidget, @NonNull ResultBarView resultGraph,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull PressureResultTopView pressureTopWidget, @NonNull ArticlesView articlesView, @NonNull LayoutDataRecordBinding dataRecordBinding, @NonNull AppCompatImageView imageView, @NonNull MeasureIndexView measureIndexView, @NonNull MeasureResultAnalysisView measureResultAnalysisView, @NonNull LayoutNativeBig1PlaceholderBinding nativeBig1PlaceholderBinding, @NonNull PressureResultTopView pressureResultTopView, @NonNull RelativeLayout relativeLayout, @NonNull ResultBarView resultBarView, @NonNull ThinTextView thinTextView) {
    this.rootView = rootView;
    this.thinTextView = thinTextView;
    this.resultBarView = resultBarView;
    this.relativeLayout = relativeLayout;
    this.pressureResultTopView = pressureResultTopView;
    this.nativeBig1PlaceholderBinding = nativeBig1PlaceholderBinding;
    this.measureResultAnalysisView = measureResultAnalysisView;
    this.measureIndexView = measureIndexView;
    this.imageView = imageView;
    this.dataRecordBinding = dataRecordBinding;
    this.articlesView = articlesView;
    this.dataBottomLayout = dataBottomLayout;
    this.dataRecord = dataRecord;
    this.infoImg = infoImg;
    this.linearLayout = linearLayout;
    this.recommend = recommend;
    this.nativeBigAd = nativeBigAd;
    this.measureFeedbackWidget = measureFeedbackWidget;
    this.articles = articles;
    this.indexWidget = indexWidget;
    this.resultGraph = resultGraph;
    this.nestedScrollView = nestedScrollView;
    this.pressureTopWidget = pressureTopWidget;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only shapes its layout params, and
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(2131624049, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureResultBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // Each null result breaks to the throw with id holding the failing value, so the checks after
    // it never run.
    missingId: {
      id = 2131427895;
      RelativeLayout dataBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataBottomLayout == null) {
        break missingId;
      }

      id = 2131428551;
      // Fetched as plain View; the nested bind below turns it into a LayoutDataRecordBinding.
      View dataRecord = ViewBindings.findChildViewById(rootView, id);
      if (dataRecord == null) {
        break missingId;
      }
      // Runs before the remaining required checks, so this nested binding is built even when a
      // later check then makes this bind throw.
      LayoutDataRecordBinding binding_dataRecord = LayoutDataRecordBinding.bind(dataRecord);

      id = 2131429009;
      AppCompatImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131430858;
      ThinTextView recommend = ViewBindings.findChildViewById(rootView, id);
      if (recommend == null) {
        break missingId;
      }

      id = 2131431006;
      // Assigning to ThinTextView adds a checked cast, so another view class here throws
      // ClassCastException, yet the result is only tested for null and then dropped.
      ThinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131431130;
      View nativeBigAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeBigAd == null) {
        break missingId;
      }
      // Same nested pattern as dataRecord: found as View, then bound into
      // LayoutNativeBig1PlaceholderBinding before the remaining checks.
      LayoutNativeBig1PlaceholderBinding binding_nativeBigAd = LayoutNativeBig1PlaceholderBinding.bind(nativeBigAd);

      id = 2131431133;
      MeasureResultAnalysisView measureFeedbackWidget = ViewBindings.findChildViewById(rootView, id);
      if (measureFeedbackWidget == null) {
        break missingId;
      }

      id = 2131431134;
      ArticlesView articles = ViewBindings.findChildViewById(rootView, id);
      if (articles == null) {
        break missingId;
      }

      id = 2131431167;
      MeasureIndexView indexWidget = ViewBindings.findChildViewById(rootView, id);
      if (indexWidget == null) {
        break missingId;
      }

      id = 2131431224;
      ResultBarView resultGraph = ViewBindings.findChildViewById(rootView, id);
      if (resultGraph == null) {
        break missingId;
      }

      id = 2131431226;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131431236;
      // Last required lookup; once it passes, nothing left in the block can break to the throw
      // below.
      PressureResultTopView pressureTopWidget = ViewBindings.findChildViewById(rootView, id);
      if (pressureTopWidget == null) {
        break missingId;
      }

      // Lookups from here run only after all thirteen required checks pass and are not tested for
      // null.
      ArticlesView articlesView = ViewBindings.findChildViewById(rootView, R.id.articlesView);
      View dataRecordBindingView = ViewBindings.findChildViewById(rootView, R.id.dataRecordBinding);
      // The looked-up view goes straight to the nested bind, which builds a second
      // LayoutDataRecordBinding separate from the one in dataRecord.
      LayoutDataRecordBinding dataRecordBinding = LayoutDataRecordBinding.bind(dataRecordBindingView);
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      MeasureIndexView measureIndexView = ViewBindings.findChildViewById(rootView, R.id.measureIndexView);
      MeasureResultAnalysisView measureResultAnalysisView = ViewBindings.findChildViewById(rootView, R.id.measureResultAnalysisView);
      View nativeBig1PlaceholderBindingView = ViewBindings.findChildViewById(rootView, R.id.nativeBig1PlaceholderBinding);
      // Builds a second LayoutNativeBig1PlaceholderBinding from its own view, separate from the
      // one stored in nativeBigAd.
      LayoutNativeBig1PlaceholderBinding nativeBig1PlaceholderBinding = LayoutNativeBig1PlaceholderBinding.bind(nativeBig1PlaceholderBindingView);
      PressureResultTopView pressureResultTopView = ViewBindings.findChildViewById(rootView, R.id.pressureResultTopView);
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      ResultBarView resultBarView = ViewBindings.findChildViewById(rootView, R.id.resultBarView);
      ThinTextView thinTextView = ViewBindings.findChildViewById(rootView, R.id.thinTextView);
      // The root is cast to ConstraintLayout once; every other argument is a found view or nested
      // binding, given in constructor order.
      return new ActivityPressureResultBinding((ConstraintLayout) rootView, dataBottomLayout,
          binding_dataRecord, infoImg, linearLayout, recommend, binding_nativeBigAd,
          measureFeedbackWidget, articles, indexWidget, resultGraph, nestedScrollView,
          pressureTopWidget, articlesView, dataRecordBinding, imageView, measureIndexView, measureResultAnalysisView, nativeBig1PlaceholderBinding, pressureResultTopView, relativeLayout, resultBarView, thinTextView);
    }
    // getResourceName turns the numeric id into its resource name for the message and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException leaves bind and also each inflate method, since both return bind's
    // result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
