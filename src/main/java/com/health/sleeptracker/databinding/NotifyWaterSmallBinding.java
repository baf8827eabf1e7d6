/*
 * Binds the notify_water_small layout, a LinearLayout root that must contain tv_content. Inflate
 * creates the view detached, optionally adds it to the parent, and calls bind, which casts the
 * root, checks for tv_content, and stores only the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyWaterSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWaterSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWaterSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from one, and the result is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWaterSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_water_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWaterSmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast precedes the lookup, so a wrong root type is reported as ClassCastException
      // rather than as a missing view.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new NotifyWaterSmallBinding(llContent);
    }
    // Reached only when tv_content is absent; its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
