/*
 * Wraps an inflated rate bar item, holding the root ConstraintLayout plus the first and second bar
 * views. Construction normally goes through bind, which finds the day label and both bars in order
 * and throws NullPointerException naming the first one missing.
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

public final class ItemBarRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View firstBar;

  @NonNull
  public final View secondBar;

  @NonNull
  public static ItemBarRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If attachToParent is true, parent must be non-null for
    // the addView call below.
    final View root = inflater.inflate(R.layout.item_bar_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarRateBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id holding the failed lookup, which the code after the
    // block resolves to a name.
    missingId: {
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

      // Only the two bars are kept; the day label is checked for presence and stays reachable
      // through the root.
      return new ItemBarRateBinding((ConstraintLayout) rootView, firstBar, secondBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemBarRateBinding(@NonNull ConstraintLayout rootView, @NonNull View firstBar,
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
