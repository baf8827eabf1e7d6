/*
 * Binds the views of a BMI result screen rooted in a ConstraintLayout: a scroll container, a
 * RecyclerView, a toolbar and title, a LinearLayout and a FrameLayout, and four included sections.
 * Each included section is wrapped in its own binding class. inflate inflates the layout
 * unattached and passes the root to bind. bind finds each child by ID in a fixed order, converts
 * the included sections with their binding classes' bind methods, and passes everything to the
 * constructor. The first child that cannot be found ends the search, and bind throws a
 * NullPointerException naming its ID.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityBmiCalculateResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final RecyclerView bmi;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final LayoutNative1PlaceholderBinding top;

  @NonNull
  public final LayoutHealthyResultBmiBinding healthyResultBmi;

  @NonNull
  public final LayoutBmiValueLevelBinding bmiLevel;

  @NonNull
  public final FrameLayout ic;

  @NonNull
  public final LayoutHealthyWeightBinding healthyWeight;

  /**
   * Each field is stored as passed, with no checks here; the non-null guarantee comes from the
   * null checks in bind.
   */
  public ActivityBmiCalculateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull RecyclerView bmi,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleText,
      @NonNull LayoutNative1PlaceholderBinding top,
      @NonNull LayoutHealthyResultBmiBinding healthyResultBmi,
      @NonNull LayoutBmiValueLevelBinding bmiLevel,
      @NonNull FrameLayout ic,
      @NonNull LayoutHealthyWeightBinding healthyWeight) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.bmi = bmi;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.top = top;
    this.healthyResultBmi = healthyResultBmi;
    this.bmiLevel = bmiLevel;
    this.ic = ic;
    this.healthyWeight = healthyWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; attachToParent only decides whether the addView below runs,
    // and that call needs a non-null parent.
    View root = inflater.inflate(2131623994, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCalculateResultBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    missingId: {
      id = 2131429367;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131429944;
      RecyclerView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = 2131430051;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131430225;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131430701;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This section, like the three after it, is looked up as a plain View and wrapped by its
      // layout's binding class right after the null check, so an absent section is reported before
      // that bind runs.
      id = 2131431130;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding binding_top = LayoutNative1PlaceholderBinding.bind(top);

      id = 2131431137;
      View healthyResultBmi = ViewBindings.findChildViewById(rootView, id);
      if (healthyResultBmi == null) {
        break missingId;
      }
      LayoutHealthyResultBmiBinding binding_healthyResultBmi = LayoutHealthyResultBmiBinding.bind(healthyResultBmi);

      id = 2131431145;
      View bmiLevel = ViewBindings.findChildViewById(rootView, id);
      if (bmiLevel == null) {
        break missingId;
      }
      LayoutBmiValueLevelBinding binding_bmiLevel = LayoutBmiValueLevelBinding.bind(bmiLevel);

      id = 2131431227;
      FrameLayout ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = 2131431248;
      View healthyWeight = ViewBindings.findChildViewById(rootView, id);
      if (healthyWeight == null) {
        break missingId;
      }
      LayoutHealthyWeightBinding binding_healthyWeight = LayoutHealthyWeightBinding.bind(healthyWeight);

      // The root is cast to ConstraintLayout, so a view of another class fails here with
      // ClassCastException; the nested bindings go in their constructor slots, not the raw views.
      return new ActivityBmiCalculateResultBinding((ConstraintLayout) rootView, adBanner, bmi,
          nestedScrollView, toolbar, titleText, binding_top, binding_healthyResultBmi,
          binding_bmiLevel, ic, binding_healthyWeight);
    }
    // id holds the last ID that was tried, which is the first one not found. For example, if the
    // RecyclerView is absent, the message names the ID set just before its lookup, not the
    // toolbar's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
