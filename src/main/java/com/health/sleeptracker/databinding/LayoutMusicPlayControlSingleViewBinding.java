/*
 * Binds the layout_music_play_control_single_view layout, a ConstraintLayout root with
 * ShapeableImageView children, to typed fields. inflate creates the tree and passes its root to
 * bind. bind requires ivImg, ivMusicPlay and ivNext in that order and throws a
 * NullPointerException naming the first one missing. The binding keeps ivMusicPlay and ivNext;
 * ivImg is only checked for presence.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutMusicPlayControlSingleViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivMusicPlay;

  public final ShapeableImageView ivNext;

  public LayoutMusicPlayControlSingleViewBinding(ConstraintLayout rootView,
      ShapeableImageView ivMusicPlay, ShapeableImageView ivNext) {
    this.rootView = rootView;
    this.ivMusicPlay = ivMusicPlay;
    this.ivNext = ivNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the view is added below only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_music_play_control_single_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlSingleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so breaking out leaves the missing id in place for the
    // error message after the block; a layout without ivNext, for instance, passes two checks and
    // reports R.id.ivNext.
    missingId: {
      id = R.id.ivImg;
      // ivImg must exist for bind to return, but no field holds it.
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivMusicPlay;
      ShapeableImageView ivMusicPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ShapeableImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // The cast happens after the lookups; a root of another type throws ClassCastException.
      return new LayoutMusicPlayControlSingleViewBinding((ConstraintLayout) rootView, ivMusicPlay,
          ivNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
