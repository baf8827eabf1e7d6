/*
 * Inflates a layout with a LinearLayout root and wraps it after bind verifies five children in
 * order: an ImageView, a LinearLayout and three TextViews. The inflate overloads attach on request
 * and then delegate to bind. The binding keeps only the root.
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

public final class NotifyRecordNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView does it instead when requested. That call
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(2131625211, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordNormal31Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429036;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // Casting after the icon check means a missing icon is reported before a non-LinearLayout
      // root fails with ClassCastException.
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

      return new NotifyRecordNormal31Binding(rootLayout);
    }
    // id identifies the first child not found. For example, it is 2131429362 when iconTextLinear
    // is absent, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
