/*
 * Wraps the LinearLayout root of one layout resource once bind finds four LinearLayout children in
 * order. The inflate overloads optionally attach and then delegate to bind, and only the root is
 * exposed.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyResidentHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyResidentHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyResidentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyResidentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView alone. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(2131625213, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyResidentHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429350;
      LinearLayout operationLinear = ViewBindings.findChildViewById(rootView, id);
      if (operationLinear == null) {
        break missingId;
      }

      id = 2131429351;
      LinearLayout sleepingLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepingLayout == null) {
        break missingId;
      }

      id = 2131429368;
      LinearLayout wholeLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeLayout == null) {
        break missingId;
      }

      id = 2131429374;
      LinearLayout wholeweekLayout = ViewBindings.findChildViewById(rootView, id);
      if (wholeweekLayout == null) {
        break missingId;
      }

      // The cast happens last, so all four lookups are checked before a wrong root type raises
      // ClassCastException.
      return new NotifyResidentHeadBinding((LinearLayout) rootView);
    }
    // id holds the failed lookup. For example, it is 2131429368 when wholeLayout is absent, and it
    // is resolved to a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
