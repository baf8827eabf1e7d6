/*
 * Binds a layout whose root element is a RecordHomeMoodAssemblyView. inflate builds
 * R.layout.item_home_sleepmood, adds it to the parent only when attachToParent is true, and passes
 * the root to bind. bind checks for null and casts the root, with no child lookups, so rootView
 * and getRoot give the same view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordHomeMoodAssemblyView;

public final class ItemHomeSleepmoodBinding implements ViewBinding {
  @NonNull
  public final RecordHomeMoodAssemblyView rootView;

  public ItemHomeSleepmoodBinding(@NonNull RecordHomeMoodAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSleepmoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSleepmoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is separate so bind always receives the
    // mood view root.
    View root = inflater.inflate(R.layout.item_home_sleepmood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSleepmoodBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecordHomeMoodAssemblyView.
    return new ItemHomeSleepmoodBinding((RecordHomeMoodAssemblyView) rootView);
  }
}
