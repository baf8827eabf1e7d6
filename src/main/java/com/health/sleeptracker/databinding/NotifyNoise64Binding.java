/*
 * Binds a LinearLayout-rooted layout after confirming five children: the large-icon, small-icon
 * and noiseImage ImageViews and the tvName and tvNum TextViews. Both inflate forms create the
 * hierarchy and pass it to bind, which checks the children in that order and throws a
 * NullPointerException naming the first one missing. The binding keeps the root alone.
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

public final class NotifyNoise64Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNoise64Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNoise64Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNoise64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends layout params while attachToRoot stays false, so the returned view
    // is the inflated root that bind expects.
    View root = inflater.inflate(2131625192, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNoise64Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429036;
      ImageView notificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      id = 2131429122;
      ImageView notificationSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallIcon == null) {
        break missingId;
      }

      id = 2131429125;
      ImageView noiseImage = ViewBindings.findChildViewById(rootView, id);
      if (noiseImage == null) {
        break missingId;
      }

      id = 2131431006;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Example: if only tvNum is absent, the first four lookups pass, id is left at tvNum's value
      // and the message names that resource.
      id = 2131431017;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new NotifyNoise64Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
