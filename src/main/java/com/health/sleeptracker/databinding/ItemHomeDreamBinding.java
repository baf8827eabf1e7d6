/*
 * Wraps a layout whose root element is itself a DreamView. inflate builds R.layout.item_home_dream
 * and adds it to the parent only on request. bind looks up no children and only casts the root, so
 * rootView and getRoot expose the same view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.dream.DreamView;

public final class ItemHomeDreamBinding implements ViewBinding {
  @NonNull
  public final DreamView rootView;

  public ItemHomeDreamBinding(@NonNull DreamView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the row root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_home_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeDreamBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast can be tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a DreamView.
    return new ItemHomeDreamBinding((DreamView) rootView);
  }
}
