/*
 * Binds a layout with a ConstraintLayout root that must contain two BoldTextView children with
 * adjacent IDs. The inflate overloads create the tree and pass it to bind. bind checks both
 * children in order, throws naming the first one missing, and otherwise stores the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemDailyPlanArticleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemDailyPlanArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit add below lets attaching
    // still be decided by the caller.
    View root = inflater.inflate(R.layout.item_daily_plan_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanArticleTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed check, and id is always assigned
    // before each break, so it is definitely set when read below.
    missingId: {
      BoldTextView textViewTitle = ViewBindings.findChildViewById(rootView, 2131430383);
      if (textViewTitle == null) {
        id = 2131430383;
        break missingId;
      }

      // This second lookup is checked only when the first succeeded; if both are missing, only the
      // first ID is reported.
      BoldTextView textViewTitle1 = ViewBindings.findChildViewById(rootView, 2131430384);
      if (textViewTitle1 == null) {
        id = 2131430384;
        break missingId;
      }

      // The children are not stored, so code that uses this binding reaches them through
      // getRoot().
      return new ItemDailyPlanArticleTitleBinding((ConstraintLayout) rootView);
    }
    // Resolving the name needs the root's Resources; an ID the resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemDailyPlanArticleTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
