/*
 * Binds a LinearLayout-rooted layout after checking that it holds three children, two ImageViews
 * and a TextView, searched in a fixed order. inflate always routes through bind, so a layout that
 * lacks one of these children fails at runtime with a NullPointerException naming it.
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

public final class NotifyMusicCommon1HeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMusicCommon1HeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMusicCommon1HeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the view gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMusicCommon1HeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131625182, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMusicCommon1HeadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; reaching the
    // return means all three children were found.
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

      id = 2131430876;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed to bind is not a LinearLayout.
      return new NotifyMusicCommon1HeadBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
