/*
 * Turns the reward dialog layout into a typed holder of fifteen views, so callers reach them
 * without repeated lookups. The two inflate overloads build the view tree from the layout resource
 * and pass its root to bind. bind resolves every required child by ID and only then calls the
 * constructor; it can also be used on its own with a tree inflated elsewhere. A binding is either
 * fully populated or not created at all, because the first absent ID stops bind with a
 * NullPointerException that names it. getRoot returns the same root object every time, for use as
 * the dialog's content.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.BadgeView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogSleepActRewardBinding implements ViewBinding {
  /**
   * The exact view object bind received, cast to ConstraintLayout; getRoot returns this same
   * instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView primaryBadge;

  @NonNull
  public final BadgeView secondaryBadge;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final BoldTextView rewardText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final BoldTextView valueText;

  @NonNull
  public final ThinTextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Stores views that have already been resolved and checks nothing itself. bind is the path that
   * guarantees each argument was found, so any direct caller must pass non-null views from the
   * same tree.
   */
  public DialogSleepActRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView primaryBadge, @NonNull BadgeView secondaryBadge,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView iconImage, @NonNull ShapeableImageView avatarImage,
      @NonNull BoldTextView titleText, @NonNull TextView subtitleText,
      @NonNull BoldTextView rewardText, @NonNull TextView countText,
      @NonNull BoldTextView valueText, @NonNull ThinTextView hintText,
      @NonNull TextView footerText, @NonNull LottieAnimationView animationView) {
    this.rootView = rootView;
    this.primaryBadge = primaryBadge;
    this.secondaryBadge = secondaryBadge;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rewardText = rewardText;
    this.countText = countText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.animationView = animationView;
  }

  /**
   * Gives the top ConstraintLayout, which is the view a dialog or parent container should receive.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false): with no parent, the root gets no container
   * layout params and is left unattached.
   */
  @NonNull
  public static DialogSleepActRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepActRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type. The call still returns the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.dialog_sleep_act_reward, parent, false);
    // Attaching happens by hand after inflation. With attachToParent true and a null parent this
    // line throws, so that flag requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seventeen IDs in a fixed order and constructs the binding only when all of them are
   * found. The views under square, avatarImage1 and arrowImage must be present as well, even
   * though no field keeps them.
   */
  @NonNull
  public static DialogSleepActRewardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block with id still holding the ID that failed, and the code after the
    // block reports that value.
    missingId: {
      // findChildViewById is generic and takes its type from the variable. A view with this ID but
      // a different class raises ClassCastException here instead of the missing-view error.
      id = R.id.primaryBadge;
      BadgeView primaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (primaryBadge == null) {
        break missingId;
      }

      id = R.id.secondaryBadge;
      BadgeView secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      // The LinearLayout under square is only checked for presence and is never passed to the
      // constructor.
      id = R.id.square;
      LinearLayout square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatarImage1;
      ShapeableImageView avatarImage1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage1 == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rewardText;
      BoldTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.valueText;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.hintText;
      ThinTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root cast runs only after every child has been found. So a missing child is reported
      // before a wrong root type would fail with ClassCastException.
      return new DialogSleepActRewardBinding((ConstraintLayout) rootView, primaryBadge,
          secondaryBadge, topLayout, bottomLayout, iconImage, avatarImage, titleText, subtitleText,
          rewardText, countText, valueText, hintText, footerText, animationView);
    }
    // Runs only after a break. getResourceName gives the full name, so an absent footerText yields
    // a message ending in ":id/footerText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
