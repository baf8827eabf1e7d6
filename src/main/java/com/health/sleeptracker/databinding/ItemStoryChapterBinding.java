/*
 * Inflates or wraps the item_story_chapter layout and requires four descendants: an image, a
 * LottieAnimationView and two AppCompatTextViews. inflate passes the root to bind. bind checks
 * each child in order, with the ConstraintLayout cast between the second and third checks. It
 * returns a binding over the root or throws naming the absent id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;

public final class ItemStoryChapterBinding implements ViewBinding {
  /**
   * The only view stored. Found children serve as presence checks.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoryChapterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-derived LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent shapes LayoutParams here but does not receive the view. The addView below attaches it
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_story_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing 2131429074 or 2131429076 is reported before a wrong root type. A wrong root type is
   * reported before either text view is checked.
   */
  @NonNull
  public static ItemStoryChapterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131429074;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = 2131429076;
      LottieAnimationView coverLottie = ViewBindings.findChildViewById(rootView, id);
      if (coverLottie == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the two
      // lookups above succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;
      id = 2131430778;
      AppCompatTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      // If this lookup fails, id is 2131430876 when the block is left, and the message names that
      // resource.
      id = 2131430876;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemStoryChapterBinding(main);
    }
    // getResourceName throws Resources.NotFoundException itself if these resources lack the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
