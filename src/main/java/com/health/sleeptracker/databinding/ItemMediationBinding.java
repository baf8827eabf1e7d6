/*
 * Wraps an inflated item whose root is a ConstraintLayout, after checking that six required
 * children are present. These include a FrameLayout, a shimmer placeholder, a Lottie view and text
 * and image views. inflate inflates the layout unattached, optionally adds it to the parent, then
 * calls bind. bind checks the children in a fixed order and stops at the first one missing with a
 * NullPointerException naming its resource. The binding keeps the root and the FrameLayout found
 * first as frame.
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
import com.health.sleeptracker.ui.widget.CoverShimmerView;

public final class ItemMediationBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   /**
    * Holds the child found by the first lookup in bind, so it is non-null whenever a binding
    * exists.
    */
   @NonNull
   public final FrameLayout frame;

   public ItemMediationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame) {
      this.rootView = rootView;
      this.frame = frame;
   }

   @NonNull
   public static ItemMediationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMediationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches. The parent only lends layout parameters unless attachToParent is
      // true, in which case it must be non-null.
      View root = inflater.inflate(2131624686, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMediationBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // id is reassigned before each of the six lookups, so after a break it names the first child
      // that was null. For example, if frame and placeholder are found but tvTitle is not,
      // tvTitle's resource is reported.
      missingId: {
        final FrameLayout frame;
        final CoverShimmerView placeholder;
        final TextView tvTitle;
        final AppCompatImageView tvCollapse;
        final LottieAnimationView vMusic;
        final TextView vMusic02;
        id = 2131428405;
        frame = ViewBindings.findChildViewById(rootView, 2131428405);
        if (frame == null) {
          break missingId;
        }

        id = 2131429036;
        placeholder = ViewBindings.findChildViewById(rootView, 2131429036);
        if (placeholder == null) {
          break missingId;
        }

        id = 2131429114;
        tvTitle = ViewBindings.findChildViewById(rootView, 2131429114);
        if (tvTitle == null) {
          break missingId;
        }

        id = 2131429119;
        tvCollapse = ViewBindings.findChildViewById(rootView, 2131429119);
        if (tvCollapse == null) {
          break missingId;
        }

        id = 2131429205;
        vMusic = ViewBindings.findChildViewById(rootView, 2131429205);
        if (vMusic == null) {
          break missingId;
        }

        id = 2131431006;
        vMusic02 = ViewBindings.findChildViewById(rootView, 2131431006);
        if (vMusic02 == null) {
          break missingId;
        }

        // The cast runs only after every lookup succeeds. frame is the only child passed on to the
        // binding.
        return new ItemMediationBinding((ConstraintLayout) rootView, frame);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
    }
}
