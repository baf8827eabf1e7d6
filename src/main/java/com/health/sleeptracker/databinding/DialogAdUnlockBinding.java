/*
 * Binds a dialog layout rooted in a FrameLayout and keeps only three child references: one image
 * view and two LinearLayoutCompat containers. bind still requires nine children to exist, among
 * them a ConstraintLayout, a Lottie animation view, a shapeable image view and three bold text
 * views. It throws with the first missing id in its order. Both inflate overloads lead to bind,
 * and getRoot returns the FrameLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogAdUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayoutOne;

  @NonNull
  public final LinearLayoutCompat linearLayoutTwo;

  public DialogAdUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat linearLayoutOne,
      @NonNull LinearLayoutCompat linearLayoutTwo) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params; attaching happens below so bind always gets the
    // root itself.
    View root = inflater.inflate(2131624462, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out of this block leaves id on the
    // view that was absent.
    missingId: {
      id = 2131428086;
      // Presence check only; this view and the other found views that are not passed to the
      // constructor are not stored.
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = 2131428778;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429434;
      LinearLayoutCompat linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131429455;
      LinearLayoutCompat linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = 2131429490;
      LottieAnimationView animationViewOne = ViewBindings.findChildViewById(rootView, id);
      if (animationViewOne == null) {
        break missingId;
      }

      id = 2131430092;
      ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImageView == null) {
        break missingId;
      }

      id = 2131430357;
      BoldTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131430900;
      BoldTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131431031;
      BoldTextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a FrameLayout throws ClassCastException. Only
      // three of the nine found views are kept.
      return new DialogAdUnlockBinding((FrameLayout) rootView, imageView, linearLayoutOne,
          linearLayoutTwo);
    }
    // Reached only by a break; getResourceName turns the recorded id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
