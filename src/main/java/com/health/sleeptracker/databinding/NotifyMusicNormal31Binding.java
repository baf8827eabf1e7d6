/*
 * Binds a layout with a LinearLayout root once six required children are confirmed under it: four
 * ImageViews, a nested LinearLayout named contentLayout and the tvName TextView. Both inflate
 * overloads create the hierarchy and hand it to bind, which is also the entry point for an already
 * inflated view. The returned object holds the root only, reachable through the field or getRoot.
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

public final class NotifyMusicNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMusicNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMusicNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMusicNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new root itself, which bind needs;
    // attaching happens afterwards only when asked.
    View root = inflater.inflate(2131625187, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMusicNormal31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429036;
      ImageView notificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      id = 2131429115;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = 2131429122;
      ImageView notificationSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallIcon == null) {
        break missingId;
      }

      id = 2131429126;
      ImageView skipNext = ViewBindings.findChildViewById(rootView, id);
      if (skipNext == null) {
        break missingId;
      }

      id = 2131429362;
      // The generic lookup is cast to LinearLayout on assignment, so a child with this id of
      // another view type throws ClassCastException rather than taking the missing-id path.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431006;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new NotifyMusicNormal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
