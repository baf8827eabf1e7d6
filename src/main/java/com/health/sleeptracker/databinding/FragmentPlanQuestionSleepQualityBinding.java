/*
 * Wraps an inflated question layout whose root is a LinearLayout and exposes three nested item
 * bindings, one for each required child. Both inflate overloads end in bind. bind finds each child
 * by ID, wraps it with LayoutPlanQuestionItemBinding.bind, and then either returns a fully
 * populated instance or throws, so a returned object never holds a null field.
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

public final class FragmentPlanQuestionSleepQualityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutPlanQuestionItemBinding item1;

  @NonNull
  public final LayoutPlanQuestionItemBinding item2;

  @NonNull
  public final LayoutPlanQuestionItemBinding item3;

  /**
   * Stores the references as given and checks none of them; bind is the path that guarantees each
   * one is non-null.
   */
  public FragmentPlanQuestionSleepQualityBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutPlanQuestionItemBinding item1, @NonNull LayoutPlanQuestionItemBinding item2,
      @NonNull LayoutPlanQuestionItemBinding item3) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanQuestionSleepQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout parameters are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanQuestionSleepQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root, which bind
    // expects; attaching, when asked for, is done separately just below.
    View root = inflater.inflate(2131624590, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanQuestionSleepQualityBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still holding the ID just tried, so the code
    // after it reports the first missing child. For example, if item1 and item2 are found but
    // item3 is not, id holds the third ID when the exception is built.
    missingId: {
      id = 2131428501;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      LayoutPlanQuestionItemBinding binding_item1 = LayoutPlanQuestionItemBinding.bind(item1);
      id = 2131428502;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      LayoutPlanQuestionItemBinding binding_item2 = LayoutPlanQuestionItemBinding.bind(item2);
      id = 2131428503;
      View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      LayoutPlanQuestionItemBinding binding_item3 = LayoutPlanQuestionItemBinding.bind(item3);

      // The unchecked cast means a root that is not a LinearLayout throws ClassCastException here
      // rather than the missing-view exception.
      return new FragmentPlanQuestionSleepQualityBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message; an ID
    // the resources do not know would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
