/*
 * Wraps the layout_placeholder layout, whose root is a single AppCompatImageView with no child
 * views to look up. inflate builds the view and optionally attaches it. bind then only null-checks
 * and casts the view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class LayoutPlaceholderBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  public LayoutPlaceholderBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The image view is attached below when requested.
    View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlaceholderBinding bind(@NonNull View rootView) {
    // This check is the only failure path of its own: bind looks up no child IDs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatImageView.
    return new LayoutPlaceholderBinding((AppCompatImageView) rootView);
  }
}
