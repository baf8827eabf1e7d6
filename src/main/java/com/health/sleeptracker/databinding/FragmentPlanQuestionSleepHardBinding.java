/*
 * Binds the fragment_plan_question_sleep_hard layout, a LinearLayout root holding three included
 * question items. bind casts the root, then looks up the include ids in first-to-third order and
 * wraps each found view in a LayoutPlanQuestionItemBinding. The first absent id is named in a
 * thrown NullPointerException. rootView and rootLayout end up referring to the same LinearLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class FragmentPlanQuestionSleepHardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three items share the LayoutPlanQuestionItemBinding type and so expose the same child
   * fields; only the include id each came from differs.
   */
  @NonNull
  public final LayoutPlanQuestionItemBinding questionItemFirst;

  @NonNull
  public final LayoutPlanQuestionItemBinding questionItemSecond;

  @NonNull
  public final LayoutPlanQuestionItemBinding questionItemThird;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public static FragmentPlanQuestionSleepHardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanQuestionSleepHardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own LinearLayout root, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_plan_question_sleep_hard, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentPlanQuestionSleepHardBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlanQuestionItemBinding questionItemFirst,
      @NonNull LayoutPlanQuestionItemBinding questionItemSecond,
      @NonNull LayoutPlanQuestionItemBinding questionItemThird, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.questionItemFirst = questionItemFirst;
    this.questionItemSecond = questionItemSecond;
    this.questionItemThird = questionItemThird;
  }

  @NonNull
  public static FragmentPlanQuestionSleepHardBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every include is present; it sits inside the block but never
      // breaks out of it.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.questionItemFirst;
      View questionItemFirst = ViewBindings.findChildViewById(rootView, id);
      if (questionItemFirst == null) {
        break missingId;
      }
      // Each nested bind runs right after its lookup, so a failure inside the first item stops
      // bind before the second is searched.
      LayoutPlanQuestionItemBinding binding_questionItemFirst = LayoutPlanQuestionItemBinding.bind(questionItemFirst);

      id = R.id.questionItemSecond;
      View questionItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (questionItemSecond == null) {
        break missingId;
      }
      LayoutPlanQuestionItemBinding binding_questionItemSecond = LayoutPlanQuestionItemBinding.bind(questionItemSecond);

      id = R.id.questionItemThird;
      View questionItemThird = ViewBindings.findChildViewById(rootView, id);
      if (questionItemThird == null) {
        break missingId;
      }
      LayoutPlanQuestionItemBinding binding_questionItemThird = LayoutPlanQuestionItemBinding.bind(questionItemThird);

      // rootLayout and the second cast of rootView are the same object, so both fields hold one
      // view.
      return new FragmentPlanQuestionSleepHardBinding(rootLayout,
          binding_questionItemFirst, binding_questionItemSecond, binding_questionItemThird, (LinearLayout) rootView);
    }
    // Reached only through a break, with id still holding the include id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
