/*
 * Binds the abort-tutorial layout to typed view references. inflate creates
 * R.layout.activity_sleep_tutorial_abort and passes the root to bind, which performs 25 id lookups
 * in a fixed order. The holder is built only if all 25 succeed: 18 of the found views go into
 * fields, and seven are checked and then discarded. Several fields do not share a name with the id
 * that fills them, so callers must rely on the id mapping noted on each field, not on the field
 * name. The first id not found is reported through a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTutorialAbortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.cardView, not from an id named contentCard.
   */
  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.headerText; the R.id.titleText view goes to tipText instead.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Filled from R.id.subHeaderText.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Filled from R.id.titleText.
   */
  @NonNull
  public final BoldTextView tipText;

  /**
   * Filled from R.id.bodyTitle.
   */
  @NonNull
  public final BoldTextView tipTitleText;

  /**
   * Filled from R.id.boldBodyText.
   */
  @NonNull
  public final BoldTextView confirmText;

  /**
   * Filled from R.id.stepOneText.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Filled from R.id.stepTwoText.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Filled from R.id.stepTwoTitle.
   */
  @NonNull
  public final BoldTextView stepTitleText;

  /**
   * Filled from R.id.stepTwoHint.
   */
  @NonNull
  public final TextView stepText;

  /**
   * Filled from R.id.stepThreeText.
   */
  @NonNull
  public final TextView footerText;

  /**
   * Filled from R.id.stepThreeTitle.
   */
  @NonNull
  public final BoldTextView actionText;

  @NonNull
  public final RelativeLayout firstSection;

  @NonNull
  public final RelativeLayout secondSection;

  /**
   * The arguments must follow the order in which bind passes them. Adjacent parameters share
   * types, for example the many TextView and BoldTextView parameters, so swapping two of them
   * still compiles but wires the wrong views. The constructor stores the arguments without
   * checking them.
   */
  public ActivitySleepTutorialAbortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contentCard, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView descriptionText,
      @NonNull BoldTextView tipText, @NonNull BoldTextView tipTitleText,
      @NonNull BoldTextView confirmText, @NonNull TextView cancelText, @NonNull TextView hintText,
      @NonNull BoldTextView stepTitleText, @NonNull TextView stepText, @NonNull TextView footerText,
      @NonNull BoldTextView actionText, @NonNull RelativeLayout firstSection,
      @NonNull RelativeLayout secondSection) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.tipText = tipText;
    this.tipTitleText = tipTitleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
    this.stepTitleText = stepTitleText;
    this.stepText = stepText;
    this.footerText = footerText;
    this.actionText = actionText;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTutorialAbortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a root that is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTutorialAbortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_tutorial_abort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTutorialAbortBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id naming the view that failed.
    // For example, if secondImage and toolbar were both absent, secondImage is named because it is
    // checked first.
    missingId: {
      id = R.id.cardView;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      // constraintLayout2, imageView2 and imageView4 are required here, but none of them is handed
      // to the constructor.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.firstImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // imageView5 and imageView6 are likewise checked only for presence, between the two views
      // that are kept.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.secondImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // topDescText must exist for binding to succeed, but it is not kept in a field.
      id = R.id.topDescText;
      BoldTextView topDescText = ViewBindings.findChildViewById(rootView, id);
      if (topDescText == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.titleText;
      BoldTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // bodyText is required as well and is then dropped; the R.id.bodyTitle view after it becomes
      // tipTitleText.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.bodyTitle;
      BoldTextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      id = R.id.boldBodyText;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.stepOneText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.stepTwoText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.stepTwoTitle;
      BoldTextView stepTitleText = ViewBindings.findChildViewById(rootView, id);
      if (stepTitleText == null) {
        break missingId;
      }

      id = R.id.stepTwoHint;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.stepThreeText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.stepThreeTitle;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The two RelativeLayout sections are the last lookups, so they are reported as missing only
      // if every earlier view was found.
      id = R.id.firstSection;
      RelativeLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = R.id.secondSection;
      RelativeLayout secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The arguments run in
      // constructor order, which differs from the order of the lookups above.
      return new ActivitySleepTutorialAbortBinding((ConstraintLayout) rootView, contentCard,
          firstImage, secondImage, toolbar, titleText, subtitleText, descriptionText, tipText,
          tipTitleText, confirmText, cancelText, hintText, stepTitleText, stepText, footerText,
          actionText, firstSection, secondSection);
    }
    // Reached only through a break; the id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
