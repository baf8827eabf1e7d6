/*
 * Turns a LinearLayout-rooted layout into a binding after confirming three children under it: the
 * imgHead ImageView and the tvMsg and tvName TextViews. inflate builds the hierarchy and always
 * hands it to bind, so both entry points apply the same check and fail the same way.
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

public final class NotifyNewsHotHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNewsHotHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewsHotHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsHotHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is separate so the inflated root is
    // returned and bound.
    View root = inflater.inflate(2131625188, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsHotHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429080;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = 2131430733;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = 2131431006;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new NotifyNewsHotHeadBinding((LinearLayout) rootView);
    }
    // Example: if imgHead and tvMsg resolve but tvName does not, id holds tvName's value here and
    // the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
