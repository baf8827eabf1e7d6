/*
 * Wraps a layout whose root element is a HomeFourMenuView. inflate builds
 * R.layout.item_home_four_menu, adds it to the parent only when attachToParent is true, and hands
 * the root to bind. bind checks for null and casts, with no child lookups, so rootView and getRoot
 * return one view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.home.view.HomeFourMenuView;

public final class ItemHomeFourMenuBinding implements ViewBinding {
  @NonNull
  public final HomeFourMenuView rootView;

  public ItemHomeFourMenuBinding(@NonNull HomeFourMenuView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFourMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFourMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below so the returned view
    // stays the row root.
    View root = inflater.inflate(R.layout.item_home_four_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFourMenuBinding bind(@NonNull View rootView) {
    // Null input throws a NullPointerException with the message rootView instead of failing later
    // in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a HomeFourMenuView.
    return new ItemHomeFourMenuBinding((HomeFourMenuView) rootView);
  }
}
