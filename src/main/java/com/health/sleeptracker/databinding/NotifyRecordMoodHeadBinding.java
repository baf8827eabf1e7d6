/*
 * Wraps the RelativeLayout root of one layout resource after bind confirms that it holds two
 * TextViews, moodContentTv and then titleTv. Both inflate overloads finish in bind, which is also
 * usable on a view inflated by other means.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyRecordMoodHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyRecordMoodHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordMoodHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; placing getRoot in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordMoodHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through addView. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(2131625207, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordMoodHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even if both text views exist.
      RelativeLayout iconTextRl = (RelativeLayout) rootView;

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

      return new NotifyRecordMoodHeadBinding(iconTextRl);
    }
    // id names whichever lookup broke out. For example, it is 2131430900 when titleTv is missing,
    // and it becomes a resource name in the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
