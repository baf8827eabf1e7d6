/*
 * Binds the main sleep-tutorial layout to typed view references. inflate creates
 * R.layout.activity_sleep_tutorial and hands the root to bind. bind checks 28 ids in order and
 * keeps 17 of the found views in fields next to the ConstraintLayout root. Unlike the abort
 * variant, each field here is filled from the id that shares its name. The other 11 lookups,
 * covering the image views, two inner layouts, topDescText and stepTwoHint, only require that
 * those views exist. The first failed lookup aborts binding with a NullPointerException naming the
 * id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTutorialBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final BoldTextView boldBodyText;

  @NonNull
  public final TextView stepOneText;

  @NonNull
  public final TextView stepTwoText;

  @NonNull
  public final BoldTextView stepTwoTitle;

  @NonNull
  public final TextView stepThreeText;

  @NonNull
  public final BoldTextView stepThreeTitle;

  @NonNull
  public final TextView stepFourText;

  @NonNull
  public final BoldTextView stepFourTitle;

  @NonNull
  public final TextView stepFiveText;

  @NonNull
  public final BoldTextView stepFiveTitle;

  @NonNull
  public final BoldTextView footerTitle;

  /**
   * Filled from R.id.contentCard; this is the last lookup in bind.
   */
  @NonNull
  public final CardView contentCard;

  /**
   * Parameter order must match the argument list at the end of bind. Many parameters share the
   * TextView or BoldTextView type, so a swap would compile and silently wire the wrong views. The
   * constructor stores the arguments as given, without checks.
   */
  public ActivitySleepTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView headerText, @NonNull TextView subHeaderText, @NonNull BoldTextView titleText,
      @NonNull TextView bodyText, @NonNull BoldTextView boldBodyText,
      @NonNull TextView stepOneText, @NonNull TextView stepTwoText,
      @NonNull BoldTextView stepTwoTitle, @NonNull TextView stepThreeText,
      @NonNull BoldTextView stepThreeTitle, @NonNull TextView stepFourText,
      @NonNull BoldTextView stepFourTitle, @NonNull TextView stepFiveText,
      @NonNull BoldTextView stepFiveTitle, @NonNull BoldTextView footerTitle,
      @NonNull CardView contentCard) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerText = headerText;
    this.subHeaderText = subHeaderText;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.boldBodyText = boldBodyText;
    this.stepOneText = stepOneText;
    this.stepTwoText = stepTwoText;
    this.stepTwoTitle = stepTwoTitle;
    this.stepThreeText = stepThreeText;
    this.stepThreeTitle = stepThreeTitle;
    this.stepFourText = stepFourText;
    this.stepFourTitle = stepFourTitle;
    this.stepFiveText = stepFiveText;
    this.stepFiveTitle = stepFiveTitle;
    this.footerTitle = footerTitle;
    this.contentCard = contentCard;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching happens through addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so breaking out leaves id set to the first view that
    // was not found. For example, if imageView3 and footerTitle are both missing, imageView3 is
    // reported because it is checked earlier.
    missingId: {
      // constraintLayout and the seven image views that follow must all exist, but none of them is
      // kept after binding.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // tutorialSteps is checked in the same way and is not passed to the constructor.
      id = R.id.tutorialSteps;
      ConstraintLayout tutorialSteps = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSteps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // topDescText is required but not kept; the kept subHeaderText comes right after it.
      id = R.id.topDescText;
      BoldTextView topDescText = ViewBindings.findChildViewById(rootView, id);
      if (topDescText == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.titleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.boldBodyText;
      BoldTextView boldBodyText = ViewBindings.findChildViewById(rootView, id);
      if (boldBodyText == null) {
        break missingId;
      }

      id = R.id.stepOneText;
      TextView stepOneText = ViewBindings.findChildViewById(rootView, id);
      if (stepOneText == null) {
        break missingId;
      }

      id = R.id.stepTwoText;
      TextView stepTwoText = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoText == null) {
        break missingId;
      }

      id = R.id.stepTwoTitle;
      BoldTextView stepTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoTitle == null) {
        break missingId;
      }

      // stepTwoHint must exist for binding to succeed, but no field holds it.
      id = R.id.stepTwoHint;
      TextView stepTwoHint = ViewBindings.findChildViewById(rootView, id);
      if (stepTwoHint == null) {
        break missingId;
      }

      id = R.id.stepThreeText;
      TextView stepThreeText = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeText == null) {
        break missingId;
      }

      id = R.id.stepThreeTitle;
      BoldTextView stepThreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepThreeTitle == null) {
        break missingId;
      }

      id = R.id.stepFourText;
      TextView stepFourText = ViewBindings.findChildViewById(rootView, id);
      if (stepFourText == null) {
        break missingId;
      }

      id = R.id.stepFourTitle;
      BoldTextView stepFourTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepFourTitle == null) {
        break missingId;
      }

      id = R.id.stepFiveText;
      TextView stepFiveText = ViewBindings.findChildViewById(rootView, id);
      if (stepFiveText == null) {
        break missingId;
      }

      id = R.id.stepFiveTitle;
      BoldTextView stepFiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepFiveTitle == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      BoldTextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and runs only after all 28
      // lookups have passed.
      return new ActivitySleepTutorialBinding((ConstraintLayout) rootView, toolbar, headerText,
          subHeaderText, titleText, bodyText, boldBodyText, stepOneText, stepTwoText, stepTwoTitle,
          stepThreeText, stepThreeTitle, stepFourText, stepFourTitle, stepFiveText, stepFiveTitle,
          footerTitle, contentCard);
    }
    // Reached only through a break; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
