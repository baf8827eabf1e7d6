/*
 * Wraps a layout with a LinearLayout root in a binding once the imgHead ImageView and the tvMsg
 * and tvName TextViews are found under it. Both inflate overloads end in bind, so inflated and
 * pre-existing views go through the same check and the same exception on a missing child.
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

public final class NotifyNewsHotSmallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNewsHotSmallBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewsHotSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsHotSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the new root; it is added to the
    // parent afterwards only when attachToParent is true.
    View root = inflater.inflate(2131625191, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsHotSmallBinding bind(@NonNull View rootView) {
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

      return new NotifyNewsHotSmallBinding((LinearLayout) rootView);
    }
    // Resolves the numeric id to its resource name so the exception text is readable; the first
    // absent child in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
