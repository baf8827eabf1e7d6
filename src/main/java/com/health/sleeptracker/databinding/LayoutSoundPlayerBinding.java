/*
 * Wraps an inflated layout_sound_player tree: a FrameLayout root, reachable only through getRoot
 * because its field is private, and the required ProgressBar loadingView. The constructor is
 * private, so instances come only from inflate or bind. bind throws NullPointerException with the
 * id's resource name when loadingView is missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Holds the views of layout_sound_player, the player strip of the recordings page. loadingView
 * shows while the night's recordings are still uploading.
 */
public final class LayoutSoundPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private LayoutSoundPlayerBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSoundPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSoundPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for its LayoutParams. Attaching is done after inflation, so bind
    // receives the FrameLayout root.
    View root = inflater.inflate(R.layout.layout_sound_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSoundPlayerBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the check and the error are inline.
    int id = R.id.loadingView;
    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
    if (loadingView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutSoundPlayerBinding((FrameLayout) rootView, loadingView);
  }
}
