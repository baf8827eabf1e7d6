/*
 * Binds the layout_plan_daily_header layout: a ConstraintLayout root holding a RecyclerView and
 * two TextViews. inflate creates the tree and optionally attaches it, then defers to bind. bind
 * looks up activity_recycler_view, firstText and secondText in that order and exposes all three as
 * final fields alongside the root. If any of them is absent, bind throws an exception that names
 * the first missing ID.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutPlanDailyHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the ID activity_recycler_view. The field name differs from the ID
   * it was looked up by.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The TextView with ID firstText.
   */
  @NonNull
  public final TextView firstText;

  /**
   * The TextView with ID secondText.
   */
  @NonNull
  public final TextView secondText;

  public LayoutPlanDailyHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanDailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanDailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching applies parent's layout params while keeping the layout root as
    // the view given to bind.
    View root = inflater.inflate(R.layout.layout_plan_daily_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanDailyHeaderBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the first lookup, so a layout lacking both the recycler view and secondText
      // reports activity_recycler_view.
      id = R.id.activity_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // All three children were found. The root cast requires a ConstraintLayout.
      return new LayoutPlanDailyHeaderBinding((ConstraintLayout) rootView, recyclerView, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
