/*
 * Binds a layout whose root element is a HomeTopView. inflate builds R.layout.item_home_head and
 * attaches it to the parent only when asked. bind does no child lookups: it checks for null and
 * casts the root, which rootView and getRoot then both expose.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.home.view.HomeTopView;

public final class ItemHomeHeadBinding implements ViewBinding {
  @NonNull
  public final HomeTopView rootView;

  public ItemHomeHeadBinding(@NonNull HomeTopView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; addView below attaches it when requested, so bind
    // always gets the row root.
    View root = inflater.inflate(R.layout.item_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHeadBinding bind(@NonNull View rootView) {
    // A null argument is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a HomeTopView.
    return new ItemHomeHeadBinding((HomeTopView) rootView);
  }
}
