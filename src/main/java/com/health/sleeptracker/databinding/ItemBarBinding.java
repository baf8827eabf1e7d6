/*
 * Wraps an inflated bar item and, unlike the article items, keeps the two bar views as fields
 * alongside the root. bind requires a day label and both bars, in that order, and passes the bars
 * it found straight to the constructor.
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

public final class ItemBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * firstBar and secondBar are the exact views bind located, so changes made through them act on
   * the inflated layout.
   */
  @NonNull
  public final View firstBar;

  @NonNull
  public final View secondBar;

  @NonNull
  public static ItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the item itself; attaching happens next only on
    // request.
    final View root = inflater.inflate(R.layout.item_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The day label is required but not stored; callers reach it through the root.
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

      // Reaching this return guarantees both bar references are non-null, matching the
      // constructor's NonNull contract.
      return new ItemBarBinding((ConstraintLayout) rootView, firstBar, secondBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemBarBinding(@NonNull ConstraintLayout rootView, @NonNull View firstBar,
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
