/*
 * Inflates or wraps the notify_measure_normal_31 layout and returns a holder for its root
 * LinearLayout after checking six required children. bind looks up des_out and content_layout as
 * LinearLayouts, and measure_level_out, measure_name_out, price_out and name_out as TextViews,
 * stopping at the first one absent. The found views are not stored, so the holder gives access
 * only to the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyMeasureNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeasureNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeasureNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeasureNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_measure_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeasureNormal31Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById is generic, so the declared type sets the expected class. A des_out of
      // another type would fail here with ClassCastException rather than the missing-view error.
      id = R.id.des_out;
      LinearLayout desOut = ViewBindings.findChildViewById(rootView, id);
      if (desOut == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.measure_level_out;
      TextView measureLevelOut = ViewBindings.findChildViewById(rootView, id);
      if (measureLevelOut == null) {
        break missingId;
      }

      id = R.id.measure_name_out;
      TextView measureNameOut = ViewBindings.findChildViewById(rootView, id);
      if (measureNameOut == null) {
        break missingId;
      }

      id = R.id.price_out;
      TextView priceOut = ViewBindings.findChildViewById(rootView, id);
      if (priceOut == null) {
        break missingId;
      }

      id = R.id.name_out;
      TextView nameOut = ViewBindings.findChildViewById(rootView, id);
      if (nameOut == null) {
        break missingId;
      }

      return new NotifyMeasureNormal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with every child present except price_out, the message names price_out's
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
