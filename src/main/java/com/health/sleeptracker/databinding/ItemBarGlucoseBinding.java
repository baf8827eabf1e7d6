/*
 * Wraps an inflated glucose bar item, keeping the root ConstraintLayout and both bar views as
 * fields. bind checks the day label, first bar and second bar in that order, throws on the first
 * absent one, and hands the found bars to the constructor.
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

public final class ItemBarGlucoseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View firstBar;

  @NonNull
  public final View secondBar;

  @NonNull
  public static ItemBarGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the item is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_bar_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarGlucoseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If day_tv is missing, neither bar is looked up and the message names day_tv.
      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.first_bar;
      View firstBar = ViewBindings.findChildViewById(rootView, id);
      if (firstBar == null) {
        break missingId;
      }

      id = R.id.second_bar;
      View secondBar = ViewBindings.findChildViewById(rootView, id);
      if (secondBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after the lookups, so a wrong root type surfaces only
      // once all three children exist.
      return new ItemBarGlucoseBinding((ConstraintLayout) rootView, firstBar, secondBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Takes the views as given with no check; only bind ensures they come from the same inflated
   * root.
   */
  public ItemBarGlucoseBinding(@NonNull ConstraintLayout rootView, @NonNull View firstBar,
      @NonNull View secondBar) {
    this.rootView = rootView;
    this.firstBar = firstBar;
    this.secondBar = secondBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
