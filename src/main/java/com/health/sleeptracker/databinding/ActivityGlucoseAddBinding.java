/*
 * Binds an inflated layout to typed fields for a screen with a value input, four option rows, time
 * texts and delete and save texts. inflate inflates the layout resource and passes the root to
 * bind. bind first checks twenty children in a fixed ID order and throws with the resource name of
 * the first one missing. It then looks up five more views through R.id constants without checking
 * them, and hands everything to the constructor. The root must be a ConstraintLayout. getRoot
 * returns it, and the fields never change after construction.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityGlucoseAddBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText valueInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout fastingOption;

  @NonNull
  public final LinearLayout noneOption;

  @NonNull
  public final LinearLayout postMealOption;

  @NonNull
  public final LinearLayout preMealOption;

  @NonNull
  public final ThinTextView titleText;

  @NonNull
  public final BoldTextView valueText;

  @NonNull
  public final ThinTextView unitText;

  @NonNull
  public final ThinTextView preText;

  @NonNull
  public final ThinTextView postText;

  @NonNull
  public final BoldTextView timeText;

  @NonNull
  public final ThinTextView timeTipText;

  @NonNull
  public final ThinTextView timeValueText;

  @NonNull
  public final TextView hintText;

  /**
   * Typed as a plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View divider;

  /**
   * This field and the four that follow are filled from the unchecked R.id lookups at the end of
   * bind, not from the checked block.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView mealText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final BoldTextView deleteText;

  @NonNull
  public final BoldTextView saveText;

  /**
   * Assigns the fields in a different order from the parameter list. The order has no effect,
   * since each field is set once from its matching parameter and nothing else runs here.
   */
  public ActivityGlucoseAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText valueInput, @NonNull AppCompatImageView closeIcon,
      @NonNull LinearLayout fastingOption, @NonNull LinearLayout noneOption,
      @NonNull LinearLayout postMealOption, @NonNull LinearLayout preMealOption,
      @NonNull ThinTextView titleText, @NonNull BoldTextView valueText,
      @NonNull ThinTextView unitText, @NonNull ThinTextView preText,
      @NonNull ThinTextView postText, @NonNull BoldTextView timeText,
      @NonNull ThinTextView timeTipText, @NonNull ThinTextView timeValueText,
      @NonNull TextView hintText, @NonNull View divider, @NonNull TextView tvStatus, @NonNull TextView mealText, @NonNull TextView noteText, @NonNull BoldTextView deleteText, @NonNull BoldTextView saveText) {
    this.rootView = rootView;
    this.saveText = saveText;
    this.deleteText = deleteText;
    this.noteText = noteText;
    this.mealText = mealText;
    this.tvStatus = tvStatus;
    this.valueInput = valueInput;
    this.closeIcon = closeIcon;
    this.fastingOption = fastingOption;
    this.noneOption = noneOption;
    this.postMealOption = postMealOption;
    this.preMealOption = preMealOption;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.preText = preText;
    this.postText = postText;
    this.timeText = timeText;
    this.timeTipText = timeTipText;
    this.timeValueText = timeValueText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
    // attributes in the XML are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root LayoutParams suited to
    // parent, while the step below decides whether to attach it.
    View root = inflater.inflate(2131624010, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseAddBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Any break leaves the block with id still holding the ID of the lookup that failed, and
    // control drops to the throw. For example, if container and valueInput are found but closeIcon
    // is not, the message names closeIcon's ID.
    missingId: {
      // This ConstraintLayout child, like optionsLayout and labelText further down, only has to be
      // present. bind checks it but stores it in no field.
      id = 2131428152;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131428321;
      AppCompatEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131429298;
      LinearLayout fastingOption = ViewBindings.findChildViewById(rootView, id);
      if (fastingOption == null) {
        break missingId;
      }

      id = 2131429328;
      LinearLayout noneOption = ViewBindings.findChildViewById(rootView, id);
      if (noneOption == null) {
        break missingId;
      }

      id = 2131429372;
      LinearLayout postMealOption = ViewBindings.findChildViewById(rootView, id);
      if (postMealOption == null) {
        break missingId;
      }

      id = 2131429378;
      LinearLayout preMealOption = ViewBindings.findChildViewById(rootView, id);
      if (preMealOption == null) {
        break missingId;
      }

      id = 2131429381;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131430702;
      ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430758;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430792;
      ThinTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131430808;
      ThinTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131430864;
      ThinTextView preText = ViewBindings.findChildViewById(rootView, id);
      if (preText == null) {
        break missingId;
      }

      id = 2131430866;
      ThinTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = 2131430937;
      BoldTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131430959;
      ThinTextView timeTipText = ViewBindings.findChildViewById(rootView, id);
      if (timeTipText == null) {
        break missingId;
      }

      id = 2131430995;
      ThinTextView timeValueText = ViewBindings.findChildViewById(rootView, id);
      if (timeValueText == null) {
        break missingId;
      }

      // Passed to the constructor as a plain TextView field, although the lookup is not narrowed
      // to a custom text class.
      id = 2131431006;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131431170;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // From here the IDs come from R.id constants instead of literals, and none of the five
      // results is null-checked. A layout lacking any of these views therefore does not reach the
      // throw below.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      id = R.id.mealText;
      TextView mealText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.noteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.deleteText;
      BoldTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      id = R.id.saveText;
      BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails with
      // ClassCastException after all the lookups above.
      return new ActivityGlucoseAddBinding((ConstraintLayout) rootView, valueInput, closeIcon,
          fastingOption, noneOption, postMealOption, preMealOption, titleText, valueText, unitText,
          preText, postText, timeText, timeTipText, timeValueText, hintText, divider, tvStatus, mealText, noteText, deleteText, saveText);
    }
    // Reached only through a break in the checked section. getResourceName gives the
    // package:type/name form of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
