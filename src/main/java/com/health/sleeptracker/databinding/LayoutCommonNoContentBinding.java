/*
 * Binds an empty-state layout whose only view is its FrameLayout root. bind checks no children,
 * only that the root is non-null and can be cast.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonNoContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutCommonNoContentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout's own root; attaching is handled just
    // below.
    View root = inflater.inflate(2131624806, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoContentBinding bind(@NonNull View rootView) {
    // With no children to look up, the only failure checks are this null test and the FrameLayout
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new LayoutCommonNoContentBinding((FrameLayout) rootView);
  }
}
