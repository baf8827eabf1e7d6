/*
 * Binds the fragment_plan_daily layout: inflate builds the tree, and bind requires only the
 * planRecyclerView id under a ConstraintLayout root, throwing a NullPointerException that names
 * that id if it is absent.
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

import com.health.sleeptracker.R;

public final class FragmentPlanDailyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView planRecyclerView;

  /**
   * Same object as rootView; bind passes the cast root to both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public static FragmentPlanDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind later casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_plan_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public FragmentPlanDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView planRecyclerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.planRecyclerView = planRecyclerView;
  }

  @NonNull
  public static FragmentPlanDailyBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.planRecyclerView;
      RecyclerView planRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (planRecyclerView == null) {
        break missingId;
      }

      // Both casts throw ClassCastException if the layout root is not a ConstraintLayout; they run
      // only after planRecyclerView was found.
      return new FragmentPlanDailyBinding((ConstraintLayout) rootView, planRecyclerView, (ConstraintLayout) rootView);
    }
    // planRecyclerView is the only id this bind checks, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
