/*
 * Binds a dialog layout rooted in a ConstraintLayout. It holds a content container, two image
 * views, several bold and plain text views and a Lottie animation view. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each child by id and constructs the
 * binding only after all lookups succeed; otherwise it throws an exception naming the first absent
 * view. The root is kept twice, as rootView and rootLayout.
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
import com.ui.basers.widget.BoldTextView;

public final class DialogAchieveGetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final BoldTextView boldTextOne;

  @NonNull
  public final AppCompatTextView appTextViewOne;

  @NonNull
  public final BoldTextView boldTextTwo;

  @NonNull
  public final AppCompatTextView appTextViewTwo;

  @NonNull
  public final AppCompatTextView appTextViewThree;

  @NonNull
  public final BoldTextView boldTextThree;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Copies references only. Several parameters share a type, so bind's argument order must match
   * this list exactly.
   */
  public DialogAchieveGetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView imageViewOne,
      @NonNull AppCompatImageView imageViewTwo, @NonNull BoldTextView boldTextOne,
      @NonNull AppCompatTextView appTextViewOne, @NonNull BoldTextView boldTextTwo,
      @NonNull AppCompatTextView appTextViewTwo, @NonNull AppCompatTextView appTextViewThree,
      @NonNull BoldTextView boldTextThree, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.boldTextOne = boldTextOne;
    this.appTextViewOne = appTextViewOne;
    this.boldTextTwo = boldTextTwo;
    this.appTextViewTwo = appTextViewTwo;
    this.appTextViewThree = appTextViewThree;
    this.boldTextThree = boldTextThree;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchieveGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchieveGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attaching stays manual so that bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(2131624461, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchieveGetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view. Lookups go in
    // this written order, not by numeric id: the step for boldTextOne comes before the smaller id
    // used for appTextViewOne.
    missingId: {
      id = 2131428149;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428816;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131429074;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131430686;
      BoldTextView boldTextOne = ViewBindings.findChildViewById(rootView, id);
      if (boldTextOne == null) {
        break missingId;
      }

      id = 2131430352;
      AppCompatTextView appTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewOne == null) {
        break missingId;
      }

      id = 2131430836;
      BoldTextView boldTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (boldTextTwo == null) {
        break missingId;
      }

      id = 2131430838;
      AppCompatTextView appTextViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewTwo == null) {
        break missingId;
      }

      id = 2131430839;
      AppCompatTextView appTextViewThree = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewThree == null) {
        break missingId;
      }

      id = 2131430946;
      BoldTextView boldTextThree = ViewBindings.findChildViewById(rootView, id);
      if (boldTextThree == null) {
        break missingId;
      }

      id = 2131431188;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast root fills both rootView and rootLayout; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogAchieveGetBinding((ConstraintLayout) rootView, contentLayout, imageViewOne,
          imageViewTwo, boldTextOne, appTextViewOne, boldTextTwo, appTextViewTwo, appTextViewThree,
          boldTextThree, animationView, (ConstraintLayout) rootView);
    }
    // Reached only through a break; the stored id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
