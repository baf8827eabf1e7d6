/*
 * Turns the notify_measure_head layout into a holder that exposes only its root LinearLayout.
 * inflate builds the views and delegates to bind, which checks for measure_icon, level_out and
 * name_out in that order. A layout edit that drops or renames one of them therefore surfaces as a
 * NullPointerException at bind time.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyMeasureHeadBinding implements ViewBinding {
  /**
   * The only view the holder keeps; getRoot returns this same instance.
   */
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeasureHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeasureHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeasureHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_measure_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeasureHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checks run in this order and a missing child stops the sequence, so only the first absent
      // id is reported even if several are missing.
      id = R.id.measure_icon;
      ImageView measureIcon = ViewBindings.findChildViewById(rootView, id);
      if (measureIcon == null) {
        break missingId;
      }

      id = R.id.level_out;
      TextView levelOut = ViewBindings.findChildViewById(rootView, id);
      if (levelOut == null) {
        break missingId;
      }

      id = R.id.name_out;
      TextView nameOut = ViewBindings.findChildViewById(rootView, id);
      if (nameOut == null) {
        break missingId;
      }

      return new NotifyMeasureHeadBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
