/*
 * Checks and wraps a LinearLayout-rooted layout that must contain one ImageView and two TextViews,
 * either freshly inflated or handed in as an existing view. The checks run large icon, text1, then
 * text2, and the first one missing stops the scan and is reported by resource name; success
 * returns a binding over the root alone.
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

public final class NotifyMusicCommon1Normal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMusicCommon1Normal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMusicCommon1Normal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMusicCommon1Normal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(2131625184, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMusicCommon1Normal31Binding bind(@NonNull View rootView) {
    int id;
    // Example: if the large icon and text1 exist but text2 does not, id holds text2's value at the
    // break and the exception names that resource.
    missingId: {
      id = 2131429036;
      ImageView notificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      id = 2131430876;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131430900;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new NotifyMusicCommon1Normal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
