/*
 * Produces a holder for the notify_measure_normal layout, whose root must be a LinearLayout.
 * inflate inflates against the optional parent, attaches manually if asked and passes the root to
 * bind. bind requires des_out, content_layout, measure_level_out, measure_name_out, price_out and
 * name_out, in that order, and throws a NullPointerException naming the first one missing.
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

public final class NotifyMeasureNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeasureNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeasureNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeasureNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, while the parent still supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.notify_measure_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeasureNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The shared id variable is updated before each lookup so that, after a break, it holds
      // exactly the id that failed.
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

      // Reached only when all six lookups returned non-null views.
      return new NotifyMeasureNormalBinding((LinearLayout) rootView);
    }
    // getResourceName turns the integer id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
