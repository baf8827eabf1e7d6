/*
 * Binds the fragment_music_list layout: a FrameLayout root, an empty-state sub-layout wrapped in
 * its own LayoutEmptyBinding, and a RecyclerView. bind finds the empty-state view and binds it,
 * then finds the list, and throws with the resource name of the first missing ID.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class FragmentMusicListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This field holds a nested binding, not a view; bind builds it from the view found at
   * 2131429248.
   */
  @NonNull
  public final LayoutEmptyBinding emptyState;

  @NonNull
  public final RecyclerView musicList;

  public FragmentMusicListBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutEmptyBinding emptyState, @NonNull RecyclerView musicList) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.musicList = musicList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_music_list, parent, false);
    // parent must be non-null when attachToParent is true, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429248;
      // The view is taken as a plain View because it is only handed on to LayoutEmptyBinding.bind.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested binding is built before the list is looked up, so it already exists when a
      // missing musicList is reported.
      LayoutEmptyBinding binding_emptyState = LayoutEmptyBinding.bind(emptyState);

      id = 2131429983;
      RecyclerView musicList = ViewBindings.findChildViewById(rootView, id);
      if (musicList == null) {
        break missingId;
      }

      // The root cast to FrameLayout throws ClassCastException if the layout root is of another
      // class.
      return new FragmentMusicListBinding((FrameLayout) rootView, binding_emptyState, musicList);
    }
    // id still names whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
