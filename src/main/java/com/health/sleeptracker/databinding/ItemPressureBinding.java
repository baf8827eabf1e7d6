/*
 * Inflates or binds the item_pressure layout, requires eleven children, and keeps the
 * ConstraintLayout root plus two of those children. bind checks every id in a fixed order and
 * passes the views found under tv_symbol and tv_top to the constructor. The other nine children
 * are checked for presence only. A missing child produces a NullPointerException that names its
 * resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemPressureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.tv_symbol.
   */
  @NonNull
  public final View symbolView;

  public final View topLine;

  public ItemPressureBinding(@NonNull ConstraintLayout rootView, @NonNull View symbolView,
      View topLine) {
    this.rootView = rootView;
    this.symbolView = symbolView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; attaching is done by hand below, so root remains the
    // layout's own top view and not parent.
    View root = inflater.inflate(R.layout.item_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPressureBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // Lookups run in the listed order, and id is updated first, so a layout missing both tvRange
    // and tv_top reports tvRange.
    missingId: {
      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      ThinTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvAverageUnit;
      ThinTextView tvAverageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageUnit == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      ThinTextView tvAverageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvRange;
      BoldTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      ThinTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      ThinTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class under this id satisfies the check.
      id = R.id.tv_symbol;
      View tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_top;
      View tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups succeed, so a wrong root type surfaces
      // as ClassCastException and not as the missing-view exception.
      return new ItemPressureBinding((ConstraintLayout) rootView, tvSymbol, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
