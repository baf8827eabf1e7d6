/*
 * Inflates or wraps the item_story_hor_list layout, checks seven required descendants and exposes
 * one of them, a FrameLayout, alongside the root. inflate delegates to bind. bind looks up each id
 * in order, keeps the FrameLayout found first, and builds the binding from the cast root and that
 * FrameLayout. If any lookup fails, it throws naming the first absent resource instead.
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

public final class ItemStoryHorListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The FrameLayout bind finds under 2131428405. It is the only child the binding exposes, so
   * callers can place content into it.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Both arguments are stored as given. bind supplies a root it has cast and a container it has
   * found.
   */
  public ItemStoryHorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryHorListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryHorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below. That call requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_story_hor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only at the return, after every lookup succeeds.
   */
  @NonNull
  public static ItemStoryHorListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The container is checked first, so any later failure still means it was found. It is
      // discarded with the rest when bind throws.
      id = 2131428405;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131429036;
      CoverShimmerView iconImg = ViewBindings.findChildViewById(rootView, id);
      if (iconImg == null) {
        break missingId;
      }

      id = 2131429114;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = 2131429119;
      AppCompatImageView playEntryImg = ViewBindings.findChildViewById(rootView, id);
      if (playEntryImg == null) {
        break missingId;
      }

      id = 2131429205;
      LottieAnimationView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // If 2131430763 is missing, checking stops here and the type text view is never looked up.
      id = 2131430763;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131431006;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemStoryHorListBinding((ConstraintLayout) rootView, container);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
