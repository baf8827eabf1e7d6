/*
 * Inflates or wraps a layout with a ConstraintLayout root and requires four children: a
 * CoverShimmerView and three text views. bind checks them in a fixed order and throws on the first
 * one missing. The binding stores only the root, so the checks confirm that the layout has the
 * expected shape before it is used.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;

public final class ItemDailyPlanFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemDailyPlanFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; attachToParent is false and there is no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attaching, when asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_daily_plan_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view with this ID that is not a CoverShimmerView throws ClassCastException at this
      // assignment.
      CoverShimmerView image = ViewBindings.findChildViewById(rootView, 2131428820);
      if (image == null) {
        id = 2131428820;
        break missingId;
      }

      TextView textViewDesc = ViewBindings.findChildViewById(rootView, 2131430406);
      if (textViewDesc == null) {
        id = 2131430406;
        break missingId;
      }

      // Order decides which ID is reported. If this child and the next are both absent, the
      // message names this one.
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, 2131430622);
      if (textViewTitle == null) {
        id = 2131430622;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, 2131430652);
      if (title == null) {
        id = 2131430652;
        break missingId;
      }

      // The root is cast only once all four children exist, and a wrong root type throws
      // ClassCastException.
      return new ItemDailyPlanFaqBinding((ConstraintLayout) rootView);
    }
    // The stored ID is turned into its resource name so the message identifies the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemDailyPlanFaqBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
