/*
 * Turns the will-reward dialog layout into a typed holder of ten views. inflate builds the tree
 * and hands its root to bind. bind checks fifteen child IDs in order, keeps nine of the found
 * views plus the root, and calls the constructor. A missing ID aborts with a NullPointerException
 * naming it. Several fields hold views whose layout ID differs from the field name, so the mapping
 * in bind, not the names, tells which view a field refers to.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.BadgeView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogSleepActWillRewardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the view found under the ID linearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Holds the view found under the ID rewardBadge.
   */
  @NonNull
  public final BadgeView secondaryBadge;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds the ThinTextView found under the ID descriptionText, not the view under hintText.
   */
  @NonNull
  public final ThinTextView hintText;

  /**
   * Holds the view found under the ID willRewardTitleText.
   */
  @NonNull
  public final BoldTextView titleText;

  /**
   * Holds the BoldTextView found under the ID hintText. The view under valueText is a ThinTextView
   * and is only checked for presence.
   */
  @NonNull
  public final BoldTextView valueText;

  /**
   * Assigns fields in the argument order that bind uses; no lookups or checks happen here.
   */
  public DialogSleepActWillRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeView badgeView, @NonNull Group group, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout contentLayout, @NonNull BadgeView secondaryBadge,
      @NonNull TextView subtitleText, @NonNull ThinTextView hintText,
      @NonNull BoldTextView titleText, @NonNull BoldTextView valueText) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.group = group;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.secondaryBadge = secondaryBadge;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepActWillRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepActWillRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false; the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.dialog_sleep_act_will_reward, parent, false);
    // A true flag with a null parent throws at this point, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepActWillRewardBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.badgeView;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      // The Barrier is a ConstraintLayout helper. It is required to be present but is not exposed
      // as a field.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast sits after the badge and barrier checks, so if either of them is absent, that
      // error is reported first. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconText;
      AppCompatImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      // The view under arrowImage is required, but it is dropped after this check.
      id = R.id.arrowImage;
      AppCompatImageView iconText1 = ViewBindings.findChildViewById(rootView, id);
      if (iconText1 == null) {
        break missingId;
      }

      id = R.id.imageTextView;
      TextView imageTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageTextView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rewardBadge;
      BadgeView secondaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBadge == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      ThinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.willRewardTitleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Declared as ThinTextView, so a view of another class under valueText fails with
      // ClassCastException at this assignment.
      id = R.id.valueText;
      ThinTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.hintText;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // contentLayout receives linearLayout, and hintText receives textView. cardView, iconText,
      // imageTextView and titleText1 go no further than their presence checks.
      return new DialogSleepActWillRewardBinding(root, badgeView, group,
          iconImage, linearLayout, secondaryBadge, subtitleText, textView, titleText, valueText);
    }
    // Reached only through a break. id names the first lookup that returned null; for example, an
    // absent barrier gives a message ending in ":id/barrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
