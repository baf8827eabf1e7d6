/*
 * Binds the layout_music_play_control_single_view_group layout, whose root is itself a
 * MusicPlayControlSingleView, so binding needs no child lookups. bind checks for null, casts the
 * root and passes the same object as both constructor arguments. The binding stores that object
 * once, as rootView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlSingleView;

public final class LayoutMusicPlayControlSingleViewGroupBinding implements ViewBinding {
  @NonNull
  public final MusicPlayControlSingleView rootView;

  public LayoutMusicPlayControlSingleViewGroupBinding(@NonNull MusicPlayControlSingleView rootView,
      @NonNull MusicPlayControlSingleView mvMusicPlay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added below on request; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_music_play_control_single_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewGroupBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a null would pass straight through and be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    MusicPlayControlSingleView mvMusicPlay = (MusicPlayControlSingleView) rootView;

    return new LayoutMusicPlayControlSingleViewGroupBinding(mvMusicPlay, mvMusicPlay);
  }
}
