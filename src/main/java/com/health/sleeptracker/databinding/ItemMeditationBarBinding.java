/*
 * Wraps an inflated bar item whose root is a ConstraintLayout, after confirming that four children
 * exist: an image view, a Lottie animation view and two text views. inflate inflates the layout
 * unattached, optionally adds it to a parent, and calls bind. bind checks the children in a fixed
 * order and throws at the first one missing, naming its resource. Only the root is stored.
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

public final class ItemMeditationBarBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ItemMeditationBarBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemMeditationBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMeditationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is added to the parent only on request. A true attachToParent with a null parent
      // throws at addView.
      View root = inflater.inflate(2131624687, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMeditationBarBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // A null lookup breaks out of this block, and id then holds that lookup's id for the error
      // message. Later lookups are not attempted.
      missingId: {
        final AppCompatTextView tvSub;
        final AppCompatTextView tvTitle;
        id = 2131429074;
        AppCompatImageView icImg = ViewBindings.findChildViewById(rootView, 2131429074);
        if (icImg == null) {
          break missingId;
        }

        id = 2131429076;
        LottieAnimationView icLottie = ViewBindings.findChildViewById(rootView, 2131429076);
        if (icLottie == null) {
          break missingId;
        }

        // The cast is placed after the first two lookups, so a root of another type fails with
        // ClassCastException only if those two children exist.
        final ConstraintLayout root = (ConstraintLayout) rootView;
        id = 2131430778;
        tvSub = ViewBindings.findChildViewById(rootView, 2131430778);
        if (tvSub == null) {
          break missingId;
        }

        id = 2131430876;
        tvTitle = ViewBindings.findChildViewById(rootView, 2131430876);
        if (tvTitle == null) {
          break missingId;
        }

        return new ItemMeditationBarBinding(root);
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
