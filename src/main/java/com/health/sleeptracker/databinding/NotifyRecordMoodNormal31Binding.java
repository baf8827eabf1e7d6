/*
 * Inflates a layout with a RelativeLayout root and wraps that root once bind has found five
 * children in order: two ImageViews, a LinearLayout, then two TextViews. The inflate overloads
 * optionally attach and then delegate to bind. The binding exposes only the root through rootView
 * and getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyRecordMoodNormal31Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyRecordMoodNormal31Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordMoodNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordMoodNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, and it needs a non-null parent.
    View root = inflater.inflate(2131625209, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordMoodNormal31Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429011;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = 2131429036;
      ImageView iconStarIv = ViewBindings.findChildViewById(rootView, id);
      if (iconStarIv == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout iconStarLinear = ViewBindings.findChildViewById(rootView, id);
      if (iconStarLinear == null) {
        break missingId;
      }

      // The cast follows the LinearLayout check and precedes the text checks. A root that is not a
      // RelativeLayout is therefore caught only after the first three children are found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = 2131430778;
      TextView moodContentTv = ViewBindings.findChildViewById(rootView, id);
      if (moodContentTv == null) {
        break missingId;
      }

      id = 2131430900;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NotifyRecordMoodNormal31Binding(root);
    }
    // The break leaves id at the failing check. For example, it is 2131429380 when iconStarLinear
    // is missing, which getResourceName converts for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
