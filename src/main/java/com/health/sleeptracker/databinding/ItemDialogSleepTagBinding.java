/*
 * Binds item_dialog_sleep_tag, whose whole layout is one TextView serving as the root. No child
 * lookup happens, and bind just validates and casts that view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class ItemDialogSleepTagBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDialogSleepTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the inflater create matching layout params. Attaching is left to
    // the following addView call.
    View root = inflater.inflate(R.layout.item_dialog_sleep_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSleepTagBinding bind(@NonNull View rootView) {
    // This guards against null despite the annotation, reporting the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class fails with ClassCastException, so this binding only fits
    // layouts whose top element is a TextView.
    return new ItemDialogSleepTagBinding((TextView) rootView);
  }
}
