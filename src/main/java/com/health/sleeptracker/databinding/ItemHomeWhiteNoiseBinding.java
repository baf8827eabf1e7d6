/*
 * Binds a layout whose root element is a HomeWhiteNoiseView. inflate builds
 * R.layout.item_home_white_noise, adds it to the parent only when attachToParent is true, and
 * passes the root to bind. bind checks for null and casts without any child lookups, so rootView
 * and getRoot refer to one view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.home.view.HomeWhiteNoiseView;

public final class ItemHomeWhiteNoiseBinding implements ViewBinding {
  @NonNull
  public final HomeWhiteNoiseView rootView;

  public ItemHomeWhiteNoiseBinding(@NonNull HomeWhiteNoiseView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the white noise root while the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_home_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWhiteNoiseBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a HomeWhiteNoiseView.
    return new ItemHomeWhiteNoiseBinding((HomeWhiteNoiseView) rootView);
  }
}
