/*
 * Binds a small layout holding a frame, a Lottie animation view, a text view and a
 * MusicPlayControlViewNew. inflate expands the layout, and bind resolves these four children by
 * id, in that order, before building the holder around the root. The first missing child ends bind
 * with a NullPointerException naming its resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew;

public final class ActivityMusicMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final MusicPlayControlViewNew musicPlayControl;

  public ActivityMusicMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView textView, @NonNull MusicPlayControlViewNew musicPlayControl) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.animationView = animationView;
    this.textView = textView;
    this.musicPlayControl = musicPlayControl;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, which needs a non-null parent, happens only when
    // attachToParent is true.
    View root = inflater.inflate(2131624029, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookup order decides the reported id: a missing frameLayout is named even if later views
      // are also absent.
      id = 2131428429;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131429206;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131430572;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Shares its id with musicPlayControl in the main and meditation details bindings; the
      // search stays under this root.
      id = 2131431107;
      MusicPlayControlViewNew musicPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayControl == null) {
        break missingId;
      }

      // Needs the inflated root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityMusicMainBinding((ConstraintLayout) rootView, frameLayout, animationView,
          textView, musicPlayControl);
    }
    // id always holds the last attempted lookup here, for example 2131430572 when textView is the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
