/*
 * Wraps the notify_meditation_64 layout in a holder for its root LinearLayout. Every creation path
 * ends in bind, which verifies that the icon and icon_out images and the meditation_name_out and
 * time_out texts exist. The lookup results are discarded once checked, so the holder's only state
 * is the root view.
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

public final class NotifyMeditation64Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeditation64Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeditation64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeditation64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only affects the root's layout params, since attaching is
    // handled on the next lines.
    View root = inflater.inflate(R.layout.notify_meditation_64, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeditation64Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if both icon and time_out are missing, the
      // break at this first check means only icon is reported.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_out;
      ImageView iconOut = ViewBindings.findChildViewById(rootView, id);
      if (iconOut == null) {
        break missingId;
      }

      id = R.id.meditation_name_out;
      TextView meditationNameOut = ViewBindings.findChildViewById(rootView, id);
      if (meditationNameOut == null) {
        break missingId;
      }

      id = R.id.time_out;
      TextView timeOut = ViewBindings.findChildViewById(rootView, id);
      if (timeOut == null) {
        break missingId;
      }

      return new NotifyMeditation64Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the missing child's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
