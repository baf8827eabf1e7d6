/*
 * Binds a week report layout with a ConstraintLayout root. bind requires a RecyclerView child by
 * ID and throws naming that ID if it is absent. Only the root is stored on the returned binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPlanWeekReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root, so instances made here skip the child check that bind performs.
   */
  public FragmentPlanWeekReportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanWeekReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanWeekReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attachment happens afterwards
    // if requested.
    View root = inflater.inflate(2131624594, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanWeekReportBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup makes bind fail fast with a named ID when the child is absent.
    missingId: {
      id = 2131429994;
      // The generic result is cast to RecyclerView on assignment, so a child of another type under
      // this ID throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked to ConstraintLayout.
      return new FragmentPlanWeekReportBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
