/*
 * Inflates one layout resource and wraps its LinearLayout root once bind has confirmed that four
 * required children are present: an ImageView and three TextViews. Both inflate overloads end in
 * bind, and bind can also be called directly on a view inflated elsewhere. getRoot returns the
 * same view that bind received.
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

public final class NotifyRecordHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyRecordHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyRecordHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyRecordHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the view joins parent only through the
    // explicit addView below. The parent still lets the inflater build layout params. If
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(2131625205, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyRecordHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429036;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast follows the icon check, so a missing icon is reported before a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = 2131430995;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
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

      return new NotifyRecordHeadBinding(rootLayout);
    }
    // After a break, id still holds the failed lookup. For example, it is 2131430995 when
    // messageTv is absent, and getResourceName turns that into the readable name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
