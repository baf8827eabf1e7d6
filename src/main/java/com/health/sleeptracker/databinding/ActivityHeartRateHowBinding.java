/*
 * Binds the activity_heart_rate_how layout: bind requires eight ids to resolve under the root, but
 * the binding object exposes only the toolbar and two BoldTextView fields. The inflate methods
 * build the view tree and pass it to bind, which checks the ids in order and throws at the first
 * one it cannot find. On success, the constructor keeps the ConstraintLayout root, and getRoot
 * returns it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

public final class ActivityHeartRateHowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.tvMeasuredTime; the view there must be a BoldTextView.
   */
  @NonNull
  public final BoldTextView tvMeasuredTime;

  @NonNull
  public final BoldTextView boldTextView;

  /**
   * Fields are assigned in a different order from the parameters, which does not matter because
   * each assignment names its field.
   */
  public ActivityHeartRateHowBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull BoldTextView tvMeasuredTime, @NonNull BoldTextView boldTextView) {
    this.rootView = rootView;
    this.boldTextView = boldTextView;
    this.toolbar = toolbar;
    this.tvMeasuredTime = tvMeasuredTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateHowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root neither gets container layout params nor is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateHowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own root and bind gets the view it
    // expects; attaching happens only through the explicit addView.
    View root = inflater.inflate(R.layout.activity_heart_rate_how, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateHowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null result breaks out of this block, skipping the return, with id left on the id that
    // failed, so the report below names that view.
    missingId: {
      id = R.id.lottieIdeoAnalysis1;
      // The result is cast to MirLottieAnimationView, so a view of another class at this id throws
      // ClassCastException instead of breaking.
      MirLottieAnimationView lottieIdeoIntroduce1 = ViewBindings.findChildViewById(rootView, id);
      if (lottieIdeoIntroduce1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvGuideValue1;
      BoldTextView tvGuideValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideValue1 == null) {
        break missingId;
      }

      id = R.id.tvGuideValue1Desc;
      AppCompatTextView tvGuideValue1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideValue1Desc == null) {
        break missingId;
      }

      id = R.id.tvGuideValue2;
      BoldTextView tvGuideValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideValue2 == null) {
        break missingId;
      }

      id = R.id.tvGuideValue2Desc;
      AppCompatTextView tvGuideValue2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideValue2Desc == null) {
        break missingId;
      }

      id = R.id.tvMeasuredTime;
      BoldTextView tvMeasuredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasuredTime == null) {
        break missingId;
      }

      id = R.id.boldTextView;
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      // Only toolbar, tvMeasuredTime and boldTextView are passed on; the cast needs the root to be
      // a ConstraintLayout.
      return new ActivityHeartRateHowBinding((ConstraintLayout) rootView, toolbar, tvMeasuredTime, boldTextView);
    }
    // For example, if R.id.tvGuideValue2Desc is absent, id holds that value here and the message
    // ends with a name of the form package:id/tvGuideValue2Desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
