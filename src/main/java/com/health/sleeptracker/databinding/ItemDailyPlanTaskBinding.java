/*
 * Turns the item_daily_plan_task layout into a checked view tree. inflate builds the tree from the
 * layout and hands its root to bind. bind looks up twenty-two required child views in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that carries its
 * resource name. Only the root LinearLayout is stored, so callers reach any child through getRoot.
 * bind can also wrap a tree inflated elsewhere, provided its root is a LinearLayout and every
 * required ID is present beneath it.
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

public final class ItemDailyPlanTaskBinding implements ViewBinding {
  /**
   * The top-level view of the item, and the only view this binding holds. Every child must be
   * found from here.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps an existing root without running the child checks that bind performs. Use bind when the
   * tree has not been validated yet.
   */
  public ItemDailyPlanTaskBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for, so the root's
   * layout_ attributes are not applied, and the view stays detached.
   */
  @NonNull
  public static ItemDailyPlanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params that
    // suit parent without adding the view. Attaching is done separately below, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.item_daily_plan_task, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanTaskBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if the first ConstraintLayout exists and the second does not, id stays
    // at the second value and only that name is reported.
    missingId: {
      id = 2131428103;
      ConstraintLayout clPagePlan = ViewBindings.findChildViewById(rootView, id);
      if (clPagePlan == null) {
        break missingId;
      }

      id = 2131428105;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131428111;
      ConstraintLayout containervisit = ViewBindings.findChildViewById(rootView, id);
      if (containervisit == null) {
        break missingId;
      }

      id = 2131428128;
      ConstraintLayout containervisit2 = ViewBindings.findChildViewById(rootView, id);
      if (containervisit2 == null) {
        break missingId;
      }

      id = 2131428881;
      AppCompatImageView ivClickMenuV = ViewBindings.findChildViewById(rootView, id);
      if (ivClickMenuV == null) {
        break missingId;
      }

      id = 2131428882;
      AppCompatImageView ivClickMenuV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClickMenuV2 == null) {
        break missingId;
      }

      id = 2131428888;
      AppCompatImageView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }

      id = 2131428892;
      AppCompatImageView ivDrink2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink2 == null) {
        break missingId;
      }

      id = 2131428934;
      AppCompatImageView ivMedication = ViewBindings.findChildViewById(rootView, id);
      if (ivMedication == null) {
        break missingId;
      }

      id = 2131428944;
      AppCompatImageView ivMedication2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMedication2 == null) {
        break missingId;
      }

      id = 2131428983;
      AppCompatImageView ivPlusV = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusV == null) {
        break missingId;
      }

      id = 2131428984;
      AppCompatImageView ivPlusV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusV2 == null) {
        break missingId;
      }

      id = 2131430493;
      TextView lblstatusvisit = ViewBindings.findChildViewById(rootView, id);
      if (lblstatusvisit == null) {
        break missingId;
      }

      id = 2131430494;
      TextView lblstatusvisit2 = ViewBindings.findChildViewById(rootView, id);
      if (lblstatusvisit2 == null) {
        break missingId;
      }

      id = 2131430502;
      TextView tvTimesD = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesD == null) {
        break missingId;
      }

      id = 2131430504;
      TextView tvTimesD2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesD2 == null) {
        break missingId;
      }

      id = 2131430578;
      TextView tvTimesM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesM == null) {
        break missingId;
      }

      id = 2131430609;
      TextView tvTimesM2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesM2 == null) {
        break missingId;
      }

      id = 2131430635;
      TextView tvTimesV = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesV == null) {
        break missingId;
      }

      id = 2131430652;
      TextView tvTimesV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesV2 == null) {
        break missingId;
      }

      id = 2131430670;
      TextView tvTypeV = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeV == null) {
        break missingId;
      }

      id = 2131430674;
      TextView tvTypeV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeV2 == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // therefore fails with ClassCastException, and only once all children are confirmed.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new ItemDailyPlanTaskBinding(rootView1);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name
    // for the message, and it throws Resources.NotFoundException if these resources do not know
    // the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
