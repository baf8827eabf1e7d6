/*
 * Validates that a LinearLayout-rooted layout contains five required children, three ImageViews
 * (imgBig, imgHead, imgSendHead) and two TextViews (tvMsg, tvName), and wraps its root in a
 * binding. inflate creates the views and passes them to bind; bind can also be called on an
 * existing view, and both fail with a NullPointerException naming the first missing child.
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

public final class NotifyNewsHotNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyNewsHotNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewsHotNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated without parent layout params and never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsHotNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131625189, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsHotNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: an imgBig lookup that returns null breaks immediately, skipping the other four,
      // and the message names imgBig's resource.
      id = 2131429008;
      ImageView imgBig = ViewBindings.findChildViewById(rootView, id);
      if (imgBig == null) {
        break missingId;
      }

      id = 2131429080;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = 2131429103;
      ImageView imgSendHead = ViewBindings.findChildViewById(rootView, id);
      if (imgSendHead == null) {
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

      // The cast throws ClassCastException if the view handed to bind is not a LinearLayout.
      return new NotifyNewsHotNormalBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
