/*
 * Wraps a layout with a ConstraintLayout root that must contain an image, a LinearLayoutCompat and
 * two text views. The inflate overloads create the view tree and pass it to bind. bind checks the
 * children in a fixed order and fails on the first one missing. Only the root survives in the
 * binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_constellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstellationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null. For example, if the image is found but the
    // LinearLayoutCompat is not, id holds that second ID and the message names it, so later
    // children are never checked.
    missingId: {
      // The typed assignment casts the found view, so a child with this ID but a different view
      // class throws ClassCastException here rather than returning null.
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, 2131428818);
      if (imgIcon == null) {
        id = 2131428818;
        break missingId;
      }

      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, 2131429400);
      if (llName == null) {
        id = 2131429400;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, 2131430404);
      if (tvName == null) {
        id = 2131430404;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, 2131430415);
      if (tvTime == null) {
        id = 2131430415;
        break missingId;
      }

      // The root is cast only after all four children are found, so a missing child is reported
      // before any wrong root type.
      return new ItemConstellationBinding((ConstraintLayout) rootView);
    }
    // The message carries the resource name of the first missing child, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemConstellationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
