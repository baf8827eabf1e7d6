/*
 * Binds item_drink_day_info. Its ConstraintLayout root must hold three text views and a plain
 * View, checked in that order. The binding keeps the root and that plain View, which it exposes as
 * indicator.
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
import com.ui.basers.widget.ThinTextView;

public final class ItemDrinkDayInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This holds the plain View found by the last lookup in bind. Its type is View, so anything
   * beyond generic view calls needs a cast.
   */
  @NonNull
  public final View indicator;

  public ItemDrinkDayInfoBinding(@NonNull ConstraintLayout rootView, @NonNull View indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkDayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkDayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. A true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.item_drink_day_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkDayInfoBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // The root is cast before the lookups. A non-ConstraintLayout root fails with
      // ClassCastException before any child is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131430729;
      BoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131430897;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131430995;
      // Unlike the count-info row, the unit text here is a BoldTextView. A layout with a
      // ThinTextView under this ID would fail the cast on this line.
      BoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = 2131431175;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      // Only the root and the indicator are stored. The three text views are verified but not
      // exposed.
      return new ItemDrinkDayInfoBinding(rootView1, viewIndicator);
    }
    // id still holds the ID whose lookup broke out, so that view's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
