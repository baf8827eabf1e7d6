/*
 * Inflates or wraps a layout with a LinearLayout root and checks that nineteen required children
 * are present before building the binding. Those children are three ConstraintLayouts, a
 * CoverImageView, six AppCompatImageViews, eight text views and two CircleProgressViews, each
 * found by ID. bind walks them in a fixed order, records the first ID that comes back null, and
 * throws a NullPointerException naming that resource. The root cast happens between the text-view
 * checks and the progress-view checks, and only the cast root is stored. Any change to the
 * layout's IDs or view classes must stay in step with this sequence.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CircleProgressView;
import com.health.sleeptracker.ui.widget.CoverImageView;

public final class ItemDailyPlanHealthRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public static ItemDailyPlanHealthRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no container-derived
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanHealthRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the following step, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_daily_plan_health_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanHealthRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup assigns id and breaks out of this block. The only other exit is the
    // return at the end, so id is always set when the error path reads it.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if the first three
      // layouts and the cover are found but imgBgFinger1 is not, id holds that fifth ID and none
      // of the later children are checked.
      ConstraintLayout ccl1 = ViewBindings.findChildViewById(rootView, 2131428081);
      if (ccl1 == null) {
        id = 2131428081;
        break missingId;
      }

      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, 2131428129);
      if (cl == null) {
        id = 2131428129;
        break missingId;
      }

      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, 2131428130);
      if (cl1 == null) {
        id = 2131428130;
        break missingId;
      }

      // The generic lookup casts to the declared type, so a view with this ID of another class
      // throws ClassCastException here rather than being reported as missing.
      CoverImageView cover = ViewBindings.findChildViewById(rootView, 2131428803);
      if (cover == null) {
        id = 2131428803;
        break missingId;
      }

      AppCompatImageView imgBgFinger1 = ViewBindings.findChildViewById(rootView, 2131428804);
      if (imgBgFinger1 == null) {
        id = 2131428804;
        break missingId;
      }

      AppCompatImageView imgFinger = ViewBindings.findChildViewById(rootView, 2131428901);
      if (imgFinger == null) {
        id = 2131428901;
        break missingId;
      }

      AppCompatImageView imgFinger1 = ViewBindings.findChildViewById(rootView, 2131428985);
      if (imgFinger1 == null) {
        id = 2131428985;
        break missingId;
      }

      AppCompatImageView imgNext = ViewBindings.findChildViewById(rootView, 2131428986);
      if (imgNext == null) {
        id = 2131428986;
        break missingId;
      }

      AppCompatImageView imgNext1 = ViewBindings.findChildViewById(rootView, 2131428988);
      if (imgNext1 == null) {
        id = 2131428988;
        break missingId;
      }

      AppCompatImageView imgNext2 = ViewBindings.findChildViewById(rootView, 2131428989);
      if (imgNext2 == null) {
        id = 2131428989;
        break missingId;
      }

      // From here the checks cover the text views, whose IDs are adjacent, and a null still stops
      // the walk at the first absent one.
      TextView newLabelTextView = ViewBindings.findChildViewById(rootView, 2131430391);
      if (newLabelTextView == null) {
        id = 2131430391;
        break missingId;
      }

      TextView newLabelTextView1 = ViewBindings.findChildViewById(rootView, 2131430392);
      if (newLabelTextView1 == null) {
        id = 2131430392;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, 2131430652);
      if (title == null) {
        id = 2131430652;
        break missingId;
      }

      TextView textViewDesc = ViewBindings.findChildViewById(rootView, 2131430676);
      if (textViewDesc == null) {
        id = 2131430676;
        break missingId;
      }

      TextView textViewDesc1 = ViewBindings.findChildViewById(rootView, 2131430677);
      if (textViewDesc1 == null) {
        id = 2131430677;
        break missingId;
      }

      TextView textViewTitle = ViewBindings.findChildViewById(rootView, 2131430678);
      if (textViewTitle == null) {
        id = 2131430678;
        break missingId;
      }

      TextView textViewTitle1 = ViewBindings.findChildViewById(rootView, 2131430679);
      if (textViewTitle1 == null) {
        id = 2131430679;
        break missingId;
      }

      TextView textViewProgress = ViewBindings.findChildViewById(rootView, 2131430680);
      if (textViewProgress == null) {
        id = 2131430680;
        break missingId;
      }

      TextView textViewProgress1 = ViewBindings.findChildViewById(rootView, 2131430681);
      if (textViewProgress1 == null) {
        id = 2131430681;
        break missingId;
      }

      // The cast sits between the text-view checks and the progress-view checks. A root that is
      // not a LinearLayout therefore throws ClassCastException after the first seventeen children
      // pass but before the two progress views are checked.
      LinearLayout topLl = (LinearLayout) rootView;

      // Both progress views are checked after the root cast. If one is missing, the error path
      // still runs and the cast root is discarded.
      CircleProgressView waterProgress = ViewBindings.findChildViewById(rootView, 2131431126);
      if (waterProgress == null) {
        id = 2131431126;
        break missingId;
      }

      CircleProgressView waterProgress1 = ViewBindings.findChildViewById(rootView, 2131431127);
      if (waterProgress1 == null) {
        id = 2131431127;
        break missingId;
      }

      // Only the root is passed on; the nineteen lookups act as presence and type checks for the
      // layout.
      return new ItemDailyPlanHealthRecommendBinding(topLl);
    }
    // getResourceName gives the readable name of the first missing ID, and throws
    // Resources.NotFoundException if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Building the binding directly skips every child check, so only bind guarantees that the
   * expected views exist.
   */
  public ItemDailyPlanHealthRecommendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same root that bind cast, ready for a caller to attach or show.
    return rootView;
  }
}
