/*
 * Binds the activity_walk layout to typed references: a BarChartView, a RecyclerView, several
 * icons, a NestedScrollView and three included sub-layouts. inflate creates the tree from the
 * layout resource and hands its root to bind. bind checks sixteen required children in a fixed
 * order and throws on the first one missing. For each include, bind finds the container view and
 * wraps it in that include's own binding class, so the returned holder exposes nested bindings
 * rather than raw views for those parts.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.BarChartView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityWalkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Filled from the view with ID bar_chart, not from an ID named after steps.
   */
  @NonNull
  public final BarChartView stepsChart;

  /**
   * Holds the binding built over the per_lock_layout container, not the container view itself.
   */
  @NonNull
  public final LayoutWalkPerLockBinding perLockLayout;

  /**
   * Holds the binding built over the info_layout container.
   */
  @NonNull
  public final LayoutWalkInfoBinding infoLayout;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ThinTextView totalText;

  /**
   * Holds the binding built over the native_ad_placeholder container.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAdPlaceholder;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Takes the three nested bindings already built and validates nothing. Only bind guarantees that
   * all references come from one inflated tree.
   */
  public ActivityWalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull BarChartView stepsChart,
      @NonNull LayoutWalkPerLockBinding perLockLayout, @NonNull LayoutWalkInfoBinding infoLayout,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView bottomIcon,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recordList,
      @NonNull ThinTextView totalText,
      @NonNull LayoutNative1PlaceholderBinding nativeAdPlaceholder,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.stepsChart = stepsChart;
    this.perLockLayout = perLockLayout;
    this.infoLayout = infoLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.contentLayout = contentLayout;
    this.recordList = recordList;
    this.totalText = totalText;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but it is not attached during inflation, so the value
    // returned is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_walk, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first stores its resource ID in id, so any break leaves id on the view that was
    // not found. No view after the first miss is searched.
    missingId: {
      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.bar_chart;
      BarChartView stepsChart = ViewBindings.findChildViewById(rootView, id);
      if (stepsChart == null) {
        break missingId;
      }

      id = R.id.per_lock_layout;
      // Looked up as a plain View, because only the include's binding class needs the concrete
      // type.
      View perLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (perLockLayout == null) {
        break missingId;
      }
      // The include is bound right after its container is found and before the later top-level
      // lookups. Any exception thrown by LayoutWalkPerLockBinding.bind therefore surfaces ahead of
      // a missing-view error further down.
      LayoutWalkPerLockBinding binding_perLockLayout = LayoutWalkPerLockBinding.bind(perLockLayout);

      id = R.id.info_layout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      // Same pattern as per_lock_layout: find the container, then the field keeps the binding
      // returned by LayoutWalkInfoBinding.bind.
      LayoutWalkInfoBinding binding_infoLayout = LayoutWalkInfoBinding.bind(infoLayout);

      id = R.id.top_icon;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // steps_image, shoe_image, back_image, steps_text and content_container must be present for
      // bind to succeed, though no field of the holder refers to them.
      id = R.id.steps_image;
      AppCompatImageView stepsImage = ViewBindings.findChildViewById(rootView, id);
      if (stepsImage == null) {
        break missingId;
      }

      id = R.id.shoe_image;
      AppCompatImageView shoeImage = ViewBindings.findChildViewById(rootView, id);
      if (shoeImage == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.record_list;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.steps_text;
      ThinTextView stepsText = ViewBindings.findChildViewById(rootView, id);
      if (stepsText == null) {
        break missingId;
      }

      id = R.id.total_text;
      ThinTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.native_ad_placeholder;
      View nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlaceholder == null) {
        break missingId;
      }
      // The field stores the binding returned by LayoutNative1PlaceholderBinding.bind, not the raw
      // container found just above.
      LayoutNative1PlaceholderBinding binding_nativeAdPlaceholder = LayoutNative1PlaceholderBinding.bind(nativeAdPlaceholder);

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all sixteen lookups succeed. A root
      // of another type fails with ClassCastException instead of the missing-view error.
      return new ActivityWalkBinding((ConstraintLayout) rootView, headerLayout, stepsChart,
          binding_perLockLayout, binding_infoLayout, topIcon, bottomIcon, contentLayout, recordList,
          totalText, binding_nativeAdPlaceholder, scrollView);
    }
    // Example: with record_list absent, the checks pass through content_layout, the break leaves
    // id at R.id.record_list, and the NullPointerException message carries that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
