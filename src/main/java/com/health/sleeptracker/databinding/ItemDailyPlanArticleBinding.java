/*
 * Inflates or wraps a layout with a ConstraintLayout root and checks that it holds three required
 * children: a CoverShimmerView and two text views, the last typed as BoldTextView. bind performs
 * these checks in order and throws on the first one missing. The binding keeps only the root, so
 * the checks guard the layout's shape but expose no child views.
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
import com.ui.basers.widget.BoldTextView;

public final class ItemDailyPlanArticleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemDailyPlanArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_plan_article, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning the generic lookup result to CoverShimmerView inserts a cast, so a view with
      // this ID of another class throws ClassCastException.
      CoverShimmerView image = ViewBindings.findChildViewById(rootView, 2131428820);
      if (image == null) {
        id = 2131428820;
        break missingId;
      }

      TextView newLabelTextView = ViewBindings.findChildViewById(rootView, 2131430406);
      if (newLabelTextView == null) {
        id = 2131430406;
        break missingId;
      }

      BoldTextView title = ViewBindings.findChildViewById(rootView, 2131430652);
      if (title == null) {
        id = 2131430652;
        break missingId;
      }

      // Reached only when all three lookups are non-null; the cast to ConstraintLayout can still
      // throw if the root has another type.
      return new ItemDailyPlanArticleBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException that names the resource, for example the
    // title child when only it is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemDailyPlanArticleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
