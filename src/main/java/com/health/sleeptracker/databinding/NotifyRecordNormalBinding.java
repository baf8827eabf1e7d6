/*
 * Inflates a layout with a LinearLayout root and wraps that root after bind confirms five children
 * in a fixed order: an ImageView, a nested LinearLayout and three TextViews. Both inflate
 * overloads route through bind, and bind alone serves views created elsewhere.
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

public final class NotifyRecordNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the explicit addView attaches. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(2131625210, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429036;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast runs after the icon is found and before the remaining lookups, so a wrong root
      // type is detected at that step.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131429362;
      LinearLayout iconTextLinear = ViewBindings.findChildViewById(rootView, id);
      if (iconTextLinear == null) {
        break missingId;
      }

      id = 2131430995;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = 2131431006;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = 2131431035;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NotifyRecordNormalBinding(rootLayout);
    }
    // Reached only by a break. id is then the missing child, for example 2131431006 when timeTv is
    // absent, and it is resolved to a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
