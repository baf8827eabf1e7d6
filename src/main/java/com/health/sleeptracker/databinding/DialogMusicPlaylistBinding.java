/*
 * Wraps the dialog_music_playlist layout, a FrameLayout root with one required RecyclerView that
 * inflate and bind locate by id.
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

public final class DialogMusicPlaylistBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView playlistView;

  public DialogMusicPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView playlistView) {
    this.rootView = rootView;
    this.playlistView = playlistView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_music_playlist, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlaylistBinding bind(@NonNull View rootView) {
    // With only one required child, bind checks the id directly instead of tracking it through a
    // labeled block.
    RecyclerView playlistView = ViewBindings.findChildViewById(rootView, R.id.playlist_view);
    if (playlistView == null) {
      // Names the missing playlist_view in package:type/name form before throwing.
      String missingId = rootView.getResources().getResourceName(R.id.playlist_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the layout root is not a FrameLayout.
    return new DialogMusicPlaylistBinding((FrameLayout) rootView, playlistView);
  }
}
