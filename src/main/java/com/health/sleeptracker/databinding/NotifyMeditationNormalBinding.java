/*
 * Provides a holder for the notify_meditation_normal layout, with the same required children as
 * its 31 counterpart: icon, meditation_name_out, time_out and title_out under a LinearLayout root.
 * Callers use inflate to create and optionally attach the views, or bind for an existing tree.
 * Either way the children are only checked, never stored.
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

public final class NotifyMeditationNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeditationNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeditationNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeditationNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_meditation_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeditationNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Each check assigns id first, so after a break the exception below reports the exact child
    // that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.title_out;
      TextView titleOut = ViewBindings.findChildViewById(rootView, id);
      if (titleOut == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though all children are present.
      return new NotifyMeditationNormalBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
