/*
 * Builds a typed holder for the item_sleep_music_list layout. The single-argument inflate
 * delegates to the three-argument inflate, which creates the view tree and passes its root to
 * bind. bind checks seven required children in a fixed order. It then returns a holder that keeps
 * the root ConstraintLayout and the FrameLayout container, or it throws an exception naming the
 * first absent view. getRoot gives back the same root view that bind stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;

public final class ItemSleepMusicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the only child kept as a field. The other children that bind looks up are checked for
   * presence but not stored.
   */
  @NonNull
  public final FrameLayout container;

  public ItemSleepMusicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the returned value is the item root itself rather than parent.
    View root = inflater.inflate(R.layout.item_sleep_music_list, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicListBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding that lookup's value,
    // which skips the return. For example, if container and cover are found but desc is not, id
    // keeps desc's value and the code below reports it.
    missingId: {
      id = 2131428405;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131429036;
      CoverShimmerView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = 2131429114;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131429119;
      AppCompatImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = 2131429205;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = 2131430778;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = 2131431006;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. It runs only after all seven
      // children were found.
      return new ItemSleepMusicListBinding((ConstraintLayout) rootView, container);
    }
    // The numeric id is turned into its resource name, so the message names the missing view
    // instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
