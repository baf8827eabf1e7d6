/*
 * Binds a layout whose root element is a StoryAssemblyViewHor. inflate builds
 * R.layout.item_home_story and adds it to the parent only when asked. bind checks the root for
 * null and casts it, with no child lookups. The rootView field and getRoot therefore return that
 * single view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.story.view.StoryAssemblyViewHor;

public final class ItemHomeStoryBinding implements ViewBinding {
  @NonNull
  public final StoryAssemblyViewHor rootView;

  public ItemHomeStoryBinding(@NonNull StoryAssemblyViewHor rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below attaches it on request, so bind receives
    // the story root.
    View root = inflater.inflate(R.layout.item_home_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoryBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a StoryAssemblyViewHor.
    return new ItemHomeStoryBinding((StoryAssemblyViewHor) rootView);
  }
}
