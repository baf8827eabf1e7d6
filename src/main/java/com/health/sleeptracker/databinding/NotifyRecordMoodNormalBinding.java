/*
 * Wraps the LinearLayout root of one layout resource after bind finds three required children: an
 * ImageView and two TextViews. Both inflate paths finish in bind, which can also wrap a view
 * inflated elsewhere.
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

public final class NotifyRecordMoodNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordMoodNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root carries no parent layout params and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not the inflater. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(2131625208, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordMoodNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429036;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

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

      // The root is cast only here, after all three lookups succeed, so a missing child is always
      // reported before a wrong root type raises ClassCastException.
      return new NotifyRecordMoodNormalBinding((LinearLayout) rootView);
    }
    // id holds the lookup that failed. For example, it is 2131430778 when moodContentTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
