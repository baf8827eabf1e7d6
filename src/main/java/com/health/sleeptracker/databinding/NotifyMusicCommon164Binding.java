/*
 * Turns a layout with a LinearLayout root into a binding object, either by inflating the layout
 * resource or by wrapping an existing view. Both inflate overloads end in bind, which requires two
 * ImageViews and one TextView under the root and throws if any is absent; the object then keeps
 * only the root.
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

public final class NotifyMusicCommon164Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyMusicCommon164Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyMusicCommon164Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMusicCommon164Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can size the view against it
    // yet still return the inflated root rather than the parent; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(2131625181, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMusicCommon164Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429036;
      ImageView notificationLargeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationLargeIcon == null) {
        break missingId;
      }

      id = 2131429122;
      ImageView notificationSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSmallIcon == null) {
        break missingId;
      }

      id = 2131430876;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      return new NotifyMusicCommon164Binding((LinearLayout) rootView);
    }
    // id still holds the value of the failed lookup, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
