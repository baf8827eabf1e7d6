/*
 * Inflates or binds the item_rate layout, requires five children, and keeps the ConstraintLayout
 * root plus two plain View children. bind maps the view found under tv_symbol to topLine and the
 * one under tv_top to topLineRight. Go by that mapping when changing either field or the layout.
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

public final class ItemRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under R.id.tv_symbol.
   */
  @NonNull
  public final View topLine;

  /**
   * Holds the view found under R.id.tv_top.
   */
  @NonNull
  public final View topLineRight;

  public ItemRateBinding(@NonNull ConstraintLayout rootView, @NonNull View topLine,
      @NonNull View topLineRight) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.topLineRight = topLineRight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRateBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with ClassCastException even
      // when every child is present.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      // tv_time is looked up first, so it is the id reported if the layout lacks every child.
      id = R.id.tv_time;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvAverage;
      ThinTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      id = R.id.tvRange;
      BoldTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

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

      // The argument order fixes the mapping: tvSymbol fills the topLine parameter and tvTop fills
      // topLineRight.
      return new ItemRateBinding(llContent, tvSymbol, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
