/*
 * Validates and wraps a LinearLayout-rooted layout holding six required children: ImageViews for
 * the large icon, play, small icon and skipNext, the contentLayout LinearLayout, and the tvName
 * TextView. Checks run in that order inside one labeled block, so any null result skips straight
 * to the shared error path. inflate and bind lead to the same check; only bind can take a view
 * made elsewhere.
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

public final class NotifyMusicNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMusicNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMusicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated without parent layout params and
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMusicNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131625186, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMusicNormalBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still carries the id of the lookup
    // that came back null.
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
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431006;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast requires the given root to
      // be a LinearLayout.
      return new NotifyMusicNormalBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
