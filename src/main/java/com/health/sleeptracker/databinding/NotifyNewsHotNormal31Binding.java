/*
 * Builds a binding over a layout with a LinearLayout root after checking five children: the
 * imgBig, imgHead and imgSendHead ImageViews, then the tvMsg and tvName TextViews. Lookups run in
 * that fixed order and the first null ends the scan with a NullPointerException naming the missing
 * resource. Success wraps the root alone, returned by getRoot.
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

public final class NotifyNewsHotNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Takes the root as given without any check; the child validation lives only in bind.
   */
  public NotifyNewsHotNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyNewsHotNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyNewsHotNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    View root = inflater.inflate(2131625190, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyNewsHotNormal31Binding bind(@NonNull View rootView) {
    int id;
    // A break from any step jumps to the code after this block with id left at the failed lookup.
    missingId: {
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

      return new NotifyNewsHotNormal31Binding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
