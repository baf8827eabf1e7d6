/*
 * Binds a report layout with a ConstraintLayout root to its MagicIndicator and ViewPager2
 * children. inflate delegates to bind, which finds both children by ID in that order. bind returns
 * a populated binding only if both are found, and otherwise throws naming the missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPlanReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns the given references without checks.
   */
  public FragmentPlanReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the layout root as the returned view; the parent, if any, receives
    // it only through addView.
    View root = inflater.inflate(2131624593, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanReportBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is checked first, so if both children are missing the message names the
    // indicator's ID.
    missingId: {
      id = 2131430230;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131431256;
      // The generic lookup casts to ViewPager2 on assignment, so a child of another type with this
      // ID throws ClassCastException.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The unchecked cast requires the inflated root to be a ConstraintLayout.
      return new FragmentPlanReportBinding((ConstraintLayout) rootView, indicator, pager);
    }
    // id holds whichever ID failed last, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
