/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * an activity can reach them without repeated lookups. Either inflate overload builds the view
 * tree from a fixed layout resource and hands its root to bind. bind looks up each required child
 * id in a fixed order and either returns a filled instance or throws an exception naming the first
 * id it could not find. All fields are final and set once in the constructor, and getRoot returns
 * the same root that bind received.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * The public constructor performs no lookups or checks of its own; bind is the path that confirms
 * each view exists before calling it.
 */
public final class ActivityBreatheOverBinding implements ViewBinding {
  /**
   * The layout's own root, the same object bind received, cast to ConstraintLayout; getRoot
   * returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * This field and the three after it are resolved through R.id constants in bind, while the
   * earlier fields come from literal resource ids.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order must match the call at the end of bind: several parameters share a type, so
   * swapping two of them would still compile but bind the wrong views.
   */
  public ActivityBreatheOverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView imgBack,
      @NonNull LottieAnimationView lottie, @NonNull BoldTextView tvTitle, @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout containerLayout, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.animationView = animationView;
    this.constraintLayout = constraintLayout;
    this.imgBack = imgBack;
    this.lottie = lottie;
    this.tvTitle = tvTitle;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, so the whole inflated tree can be attached
   * through one view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the XML are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheOverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout
    // parameters, and attaching happens below, so inflate returns the layout root rather than the
    // parent and that root goes to bind.
    View root = inflater.inflate(2131624001, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheOverBinding bind(@NonNull View rootView) {
    // id is set before every lookup so that after a break out of the labelled block it still holds
    // the id that failed; for example, if the imgBack lookup returns null, id keeps that value and
    // the message below reports its resource name.
    int id;
    missingId: {
      id = 2131428148;
      // findChildViewById searches below rootView, so each id must belong to a descendant of the
      // root in the inflated layout.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = 2131429027;
      AppCompatImageView imgMeditate = ViewBindings.findChildViewById(rootView, id);
      if (imgMeditate == null) {
        break missingId;
      }

      id = 2131429036;
      AppCompatImageView imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = 2131429208;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = 2131430725;
      BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = 2131430763;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = 2131430858;
      BoldTextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = 2131430903;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }
      id = R.id.containerLayout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Reached only when every lookup succeeded; the cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBreatheOverBinding((ConstraintLayout) rootView, constraintLayout, imgBack,
          lottie, tvTitle, animationView, containerLayout, iconImage, titleText);
    }
    // Turns the failing numeric id into its resource name so the exception identifies the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
