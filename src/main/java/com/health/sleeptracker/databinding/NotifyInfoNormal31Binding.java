/*
 * Inflates the notify_info_normal_31 layout, or wraps a view already inflated from it, and returns
 * a holder for its root LinearLayout. Both inflate overloads end in bind, which checks the layout
 * for its info_icon, info_icon_out and name_out children in that order. The first child that is
 * absent stops the check and raises a NullPointerException naming it.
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

public final class NotifyInfoNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyInfoNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyInfoNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyInfoNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only gives the root its layout params. Attaching happens below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notify_info_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyInfoNormal31Binding bind(@NonNull View rootView) {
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

      // The children looked up above serve only as presence checks. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new NotifyInfoNormal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
