/*
 * Inflates or wraps the item_story_list layout, checks seven required descendants and exposes one
 * of them, a FrameLayout, beside the root. inflate hands the root to bind. bind looks up the ids
 * in a fixed order, keeps the FrameLayout, and builds the binding from the cast root and that
 * view. Otherwise it throws naming the first absent resource.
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

public final class ItemStoryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The FrameLayout found under 2131428405, exposed so callers can put content into it. It is the
   * only child kept.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Stores both views as given. bind passes the cast root and the container it looked up.
   */
  public ItemStoryListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_story_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout throws ClassCastException at the return, only once all
   * seven children have been found.
   */
  @NonNull
  public static ItemStoryListBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Because checks stop at the first miss, two absent views are reported as the earlier one. If
    // 2131429036 and 2131431006 are both missing, the message names 2131429036.
    missingId: {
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

      // A failure here leaves id at 2131430712, and the type text view is not checked.
      id = 2131430712;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = 2131431006;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemStoryListBinding((ConstraintLayout) rootView, container);
    }
    // getResourceName throws Resources.NotFoundException itself for an id these resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
