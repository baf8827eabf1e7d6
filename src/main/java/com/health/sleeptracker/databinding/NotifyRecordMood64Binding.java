/*
 * Inflates a layout whose root must be a RelativeLayout and wraps that root once bind has checked
 * for five children in a fixed order: three ImageViews, then two TextViews. The inflate overloads
 * attach the view only on request and then delegate to bind. bind on its own serves views inflated
 * elsewhere, and the binding keeps only the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyRecordMood64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyRecordMood64Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordMood64Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no parent layout params and is not in any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordMood64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here by addView rather than by the inflater. A true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(2131625206, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordMood64Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429011;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = 2131429074;
      ImageView iconStarIv = ViewBindings.findChildViewById(rootView, id);
      if (iconStarIv == null) {
        break missingId;
      }

      id = 2131429075;
      ImageView iconStarValIv = ViewBindings.findChildViewById(rootView, id);
      if (iconStarValIv == null) {
        break missingId;
      }

      // The cast sits between the image checks and the text checks. A root of the wrong type
      // therefore raises ClassCastException only once the three images have been found.
      RelativeLayout iconTextRl = (RelativeLayout) rootView;

      id = 2131430900;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = 2131431018;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new NotifyRecordMood64Binding(iconTextRl);
    }
    // Control reaches this point only through a break, with id naming the first missing child. For
    // example, it is 2131429074 when iconStarIv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
