/*
 * Inflates or wraps the water home card, whose root is a RelativeLayout holding a bar chart and
 * two text views. bind checks the chart, casts the root, then checks the content and unit texts.
 * It returns a binding over the root or throws with the name of the first missing id. Both inflate
 * overloads funnel into bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.HomeBarChartView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeWaterCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutHomeWaterCardBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWaterCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWaterCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView below attaches the view and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_water_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWaterCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The chart is the first required child, so a missing chart is reported even when the text
      // views are also absent.
      id = R.id.hbv_home_water;
      HomeBarChartView hbvHomeWater = ViewBindings.findChildViewById(rootView, id);
      if (hbvHomeWater == null) {
        break missingId;
      }

      // The cast happens after the chart is found but before tv_content and tv_unit are checked. A
      // root that is not a RelativeLayout therefore raises ClassCastException even if those later
      // views are missing.
      RelativeLayout rlDayRec = (RelativeLayout) rootView;

      id = R.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // If the chart and tv_content exist but tv_unit does not, id holds R.id.tv_unit at the
      // break, and the message names it.
      id = R.id.tv_unit;
      BoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The binding wraps the root already cast above, so no second cast is needed.
      return new LayoutHomeWaterCardBinding(rlDayRec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
