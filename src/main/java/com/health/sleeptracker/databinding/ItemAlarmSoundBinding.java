/*
 * Wraps the item_alarm_sound layout, whose LinearLayout root must contain an ivSoundLogo image and
 * a tvName text view. Both inflate overloads end in bind, which checks that those two children
 * exist and then keeps only the root, so getRoot is the only view handle the binding offers.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemAlarmSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemAlarmSoundBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. A non-null parent only supplies layout
    // params, and addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.item_alarm_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmSoundBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup. A break out of this labeled block therefore
    // leaves id holding the first child that was not found, and the code after the block reports
    // it.
    missingId: {
      id = R.id.ivSoundLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemAlarmSoundBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
