/*
 * Gives typed access to the views of the dialog_score_second_guide layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and fails fast on the
 * first one that is absent. The returned object keeps the views it found in final fields, so a
 * binding stays tied to the one tree it was built from. Callers show getRoot() and read the public
 * fields to fill the dialog in.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Each field is assigned once in the constructor, and bind passes only lookups that returned
 * non-null, so callers can read the fields after bind without null checks.
 */
public final class DialogScoreSecondGuideBinding implements ViewBinding {
  /**
   * This is the layout's root. bind casts the view it is given to ConstraintLayout, so a layout
   * with another root type fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The five frames and six icons correspond one to one to the ids frame_one to frame_five and
   * icon_one to icon_six, in the same order as the constructor parameters.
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

  @NonNull
  public final TextView titleText;

  /**
   * bind fills this field with the view whose id is title_text_value, so text set through bodyText
   * appears in that view.
   */
  @NonNull
  public final TextView bodyText;

  /**
   * The constructor stores the views as given and checks nothing, so calling it directly skips the
   * presence checks that bind performs.
   */
  public DialogScoreSecondGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
      @NonNull FrameLayout frameThree, @NonNull FrameLayout frameFour,
      @NonNull FrameLayout frameFive, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull AppCompatImageView iconFour, @NonNull AppCompatImageView iconFive,
      @NonNull AppCompatImageView iconSix, @NonNull TextView titleText,
      @NonNull TextView bodyText) {
    this.rootView = rootView;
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
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This satisfies ViewBinding, so dialog code can take the whole content as one view without
    // knowing its concrete type.
    return rootView;
  }

  @NonNull
  public static DialogScoreSecondGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build LayoutParams from, and the returned root
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreSecondGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater generate LayoutParams from the parent while
    // attaching nothing. The explicit addView then attaches the view, and the layout's own root is
    // still what reaches bind.
    View root = inflater.inflate(R.layout.dialog_score_second_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreSecondGuideBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The
    // return inside is reached only when all sixteen lookups succeed, in the order written.
    missingId: {
      id = R.id.frame_one;
      // findChildViewById is generic over the target type, so if the view with this id is not a
      // FrameLayout the assignment throws ClassCastException rather than taking the missing-id
      // path.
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

      // layout_guide, title_text_key and title_value are required like the others. A layout
      // without any of them makes bind throw even though no field refers to them.
      id = R.id.layout_guide;
      ConstraintLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text_key;
      TextView titleTextKey = ViewBindings.findChildViewById(rootView, id);
      if (titleTextKey == null) {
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

      // Views of the same type are matched to fields only by argument position, so title_text goes
      // to titleText and title_text_value goes to bodyText. Reordering this list would swap views
      // with no compile error.
      return new DialogScoreSecondGuideBinding((ConstraintLayout) rootView, frameOne, frameTwo,
          frameThree, frameFour, frameFive, iconOne, iconTwo, iconThree, iconFour, iconFive,
          iconSix, titleText, titleTextValue);
    }
    // This line is reached only through a break. getResourceName turns the failing id into a full
    // name such as com.health.sleeptracker:id/frame_two for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
