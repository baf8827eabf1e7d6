/*
 * Binds a question layout with a LinearLayout root to three nested item bindings, one per required
 * child. inflate always delegates to bind. bind resolves the children in a fixed order, wraps each
 * with LayoutPlanQuestionItemBinding.bind, and throws a NullPointerException that names the first
 * child it cannot find, so no half-built binding is ever returned.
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

public final class FragmentPlanQuestionSleepTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutPlanQuestionItemBinding item1;

  @NonNull
  public final LayoutPlanQuestionItemBinding item2;

  @NonNull
  public final LayoutPlanQuestionItemBinding item3;

  /**
   * Performs a plain assignment with no validation; instances built outside bind carry whatever
   * references the caller passed.
   */
  public FragmentPlanQuestionSleepTimeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPlanQuestionSleepTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanQuestionSleepTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent; addView
    // below is the only way the root gets attached.
    View root = inflater.inflate(2131624591, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanQuestionSleepTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break jumps here its value is exactly the ID
    // that failed, e.g. the second ID if item1 exists but item2 is absent.
    missingId: {
      id = 2131428501;
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside the item layout surfaces
      // before later siblings are checked.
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

      // The cast is unchecked and fails with ClassCastException if the root is some other view
      // type.
      return new FragmentPlanQuestionSleepTimeBinding((LinearLayout) rootView, binding_item1,
          binding_item2, binding_item3);
    }
    // The ID is turned into its resource name only on the failure path, so a successful bind does
    // no resource lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
