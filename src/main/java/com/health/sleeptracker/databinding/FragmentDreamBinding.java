/*
 * Binds the fragment_dream layout, a FrameLayout root holding a LinearLayout container and a
 * DreamView. inflate builds the layout, and bind looks up both views, failing with a
 * NullPointerException that names the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.dream.DreamView;

public final class FragmentDreamBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DreamView dreamView;

  /**
   * Stores the two views and the root as given, with no checks of its own.
   */
  public FragmentDreamBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull DreamView dreamView) {
    this.rootView = rootView;
    this.container = container;
    this.dreamView = dreamView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when attachToParent is true. That
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDreamBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      // container is checked before dreamView, so if both are absent the message names container's
      // resource.
      id = 2131429323;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131431153;
      DreamView dreamView = ViewBindings.findChildViewById(rootView, id);
      if (dreamView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException. It runs only after
      // both lookups succeed.
      return new FragmentDreamBinding((FrameLayout) rootView, container, dreamView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
