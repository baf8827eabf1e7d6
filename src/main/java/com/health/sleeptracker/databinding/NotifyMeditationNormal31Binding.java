/*
 * Builds a holder for the notify_meditation_normal_31 layout after confirming that its root
 * LinearLayout contains an icon image and meditation_name_out, time_out and title_out texts.
 * Unlike the meditation 64 and head layouts, it does not need icon_out but does need title_out.
 * inflate and bind share one validation path, so a view passed straight to bind gets the same
 * checks.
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

public final class NotifyMeditationNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMeditationNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMeditationNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMeditationNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.notify_meditation_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMeditationNormal31Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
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

      // The last required child: if only title_out is missing, the three earlier checks pass and
      // the message names title_out.
      id = R.id.title_out;
      TextView titleOut = ViewBindings.findChildViewById(rootView, id);
      if (titleOut == null) {
        break missingId;
      }

      return new NotifyMeditationNormal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
