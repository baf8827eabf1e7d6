/*
 * Gives typed access to the views of the dialog_score_three_guide layout, including an editable
 * input field. inflate creates the view tree from the layout and passes its root to bind. bind
 * checks, in a fixed order, that every required child exists, and throws naming the first id it
 * cannot find. The constructor then keeps the found views in final fields, and getRoot returns the
 * ConstraintLayout the dialog shows.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Once bind returns, every field refers to a live view of the inflated tree. The binding keeps no
 * other state, so a new tree needs a new binding.
 */
public final class DialogScoreThreeGuideBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the root view to it unchecked when
   * building the result.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the view with id edit_view, an AppCompatEditText, so callers read the user's
   * entry through it.
   */
  @NonNull
  public final AppCompatEditText inputField;

  /**
   * frameOne to frameFive and iconOne to iconSix follow frame_one to frame_five and icon_one to
   * icon_six, in parameter order.
   */
  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final FrameLayout frameThree;

  @NonNull
  public final FrameLayout frameFour;

  @NonNull
  public final FrameLayout frameFive;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final AppCompatImageView iconFour;

  @NonNull
  public final AppCompatImageView iconFive;

  @NonNull
  public final AppCompatImageView iconSix;

  /**
   * bind fills titleText from title_day_calories, subtitleText from title_text_value and
   * footerText from title_value, not from ids matching the field names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * The constructor assigns its arguments straight to the fields with no checks, so a caller that
   * bypasses bind must supply non-null views itself.
   */
  public DialogScoreThreeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputField, @NonNull FrameLayout frameOne,
      @NonNull FrameLayout frameTwo, @NonNull FrameLayout frameThree,
      @NonNull FrameLayout frameFour, @NonNull FrameLayout frameFive,
      @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo,
      @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
      @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView iconSix,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.frameThree = frameThree;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This returns the same root that bind received, which inflate has already added to the parent
    // when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // This form leaves the view unattached and without parent-derived LayoutParams. It suits
    // callers, such as a dialog, that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for LayoutParams but is told not to attach, so inflate
    // returns the layout root. Only then is the root added to the parent when requested.
    View root = inflater.inflate(R.layout.dialog_score_three_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreThreeGuideBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup sets id before searching, so a break carries the exact failing id out of the
    // block. The return runs only after all twenty-one lookups succeed.
    missingId: {
      id = R.id.edit_view;
      // The declared type sets the cast applied to the generic result, so a view of a different
      // class under edit_view throws ClassCastException here.
      AppCompatEditText editView = ViewBindings.findChildViewById(rootView, id);
      if (editView == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThree = ViewBindings.findChildViewById(rootView, id);
      if (frameThree == null) {
        break missingId;
      }

      id = R.id.frame_four;
      FrameLayout frameFour = ViewBindings.findChildViewById(rootView, id);
      if (frameFour == null) {
        break missingId;
      }

      id = R.id.frame_five;
      FrameLayout frameFive = ViewBindings.findChildViewById(rootView, id);
      if (frameFive == null) {
        break missingId;
      }

      id = R.id.icon_one;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_two;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.icon_three;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_four;
      AppCompatImageView iconFour = ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_five;
      AppCompatImageView iconFive = ViewBindings.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = R.id.icon_six;
      AppCompatImageView iconSix = ViewBindings.findChildViewById(rootView, id);
      if (iconSix == null) {
        break missingId;
      }

      // layout_guide, title_day, title_day_exercise, title_day_steps, title_day_time and
      // title_day_total are all required. If any is missing from the layout, bind throws even
      // though no field holds it.
      id = R.id.layout_guide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.title_day;
      TextView titleDay = ViewBindings.findChildViewById(rootView, id);
      if (titleDay == null) {
        break missingId;
      }

      id = R.id.title_day_calories;
      TextView titleDayCalories = ViewBindings.findChildViewById(rootView, id);
      if (titleDayCalories == null) {
        break missingId;
      }

      id = R.id.title_day_exercise;
      TextView titleDayExercise = ViewBindings.findChildViewById(rootView, id);
      if (titleDayExercise == null) {
        break missingId;
      }

      id = R.id.title_day_steps;
      TextView titleDaySteps = ViewBindings.findChildViewById(rootView, id);
      if (titleDaySteps == null) {
        break missingId;
      }

      id = R.id.title_day_time;
      TextView titleDayTime = ViewBindings.findChildViewById(rootView, id);
      if (titleDayTime == null) {
        break missingId;
      }

      id = R.id.title_day_total;
      TextView titleDayTotal = ViewBindings.findChildViewById(rootView, id);
      if (titleDayTotal == null) {
        break missingId;
      }

      id = R.id.title_text_value;
      TextView titleTextValue = ViewBindings.findChildViewById(rootView, id);
      if (titleTextValue == null) {
        break missingId;
      }

      id = R.id.title_value;
      TextView titleValue = ViewBindings.findChildViewById(rootView, id);
      if (titleValue == null) {
        break missingId;
      }

      // Views of the same type are assigned to fields only by argument position. Moving
      // titleDayCalories, titleTextValue or titleValue in this list changes which view each
      // TextView field refers to without a compile error.
      return new DialogScoreThreeGuideBinding((ConstraintLayout) rootView, editView, frameOne,
          frameTwo, frameThree, frameFour, frameFive, iconOne, iconTwo, iconThree, iconFour,
          iconFive, iconSix, titleDayCalories, titleTextValue, titleValue);
    }
    // The code falls through to here only after a break. The failing id is converted to its
    // resource name, so the NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
