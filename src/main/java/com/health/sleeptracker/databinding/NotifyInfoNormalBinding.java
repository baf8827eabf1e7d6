/*
 * Gives a LinearLayout-rooted holder for the notify_info_normal layout, produced either by inflate
 * or by bind on an existing view. The three-argument inflate inflates the views detached and then
 * attaches them by hand. Every path goes through bind, which requires info_icon, info_icon_out and
 * name_out children and keeps none of them as fields.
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

public final class NotifyInfoNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyInfoNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyInfoNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.info_icon_out;
      ImageView infoIconOut = ViewBindings.findChildViewById(rootView, id);
      if (infoIconOut == null) {
        break missingId;
      }

      id = R.id.name_out;
      TextView nameOut = ViewBindings.findChildViewById(rootView, id);
      if (nameOut == null) {
        break missingId;
      }

      return new NotifyInfoNormalBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with info_icon present but info_icon_out missing, the labelled block is left at
    // the second check, so the message ends with the full resource name of info_icon_out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
