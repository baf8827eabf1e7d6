/*
 * Binds the notify_measure_small layout, requiring the same three children as the measure head
 * layout: measure_icon, level_out and name_out. Callers either use one of the two inflate methods
 * or pass an existing view to bind. Both routes return a holder exposing only the root
 * LinearLayout, and both fail with a NullPointerException naming the first child not found.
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

public final class NotifyMeasureSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Public, so a root obtained elsewhere can be wrapped directly, but doing so skips the child
   * checks that bind performs.
   */
  public NotifyMeasureSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeasureSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeasureSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_measure_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeasureSmallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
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

      // The cast relies on the layout's root being a LinearLayout; any other root type throws
      // ClassCastException.
      return new NotifyMeasureSmallBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
