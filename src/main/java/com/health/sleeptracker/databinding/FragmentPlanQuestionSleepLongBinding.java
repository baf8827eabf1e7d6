/*
 * Binds the fragment_plan_question_sleep_long layout, whose root is a ConstraintLayout. Either
 * inflate overload builds the tree and passes its root to bind. bind casts the root first, then
 * checks sixteen ids in a fixed order and throws a NullPointerException naming the first one
 * absent. The views passed on to the constructor are stored in final fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.GradientLineView;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class FragmentPlanQuestionSleepLongBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so a view with id iconImage of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * One of two NumberPicker fields from com.library.picker.number; this one comes from id
   * numberPicker, the other from durationPicker.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final ThinTextView textSecond;

  /**
   * Typed as GradientLineView, the same class as gradientLine, while wrapVertical below is held as
   * a plain View.
   */
  @NonNull
  public final GradientLineView wrapHorizontal;

  @NonNull
  public final View wrapVertical;

  /**
   * Found by its own id durationPicker, so it is never the same object as numberPicker.
   */
  @NonNull
  public final NumberPicker durationPicker;

  @NonNull
  public final GradientLineView gradientLine;

  /**
   * A plain android.widget.TextView, unlike the ThinTextView held in textSecond.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public static FragmentPlanQuestionSleepLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanQuestionSleepLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_plan_question_sleep_long, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root may already have been added to parent.
    return bind(root);
  }

  /**
   * Parameter order differs from both field declaration order and assignment order; bind passes
   * arguments by position, so reordering parameters must be matched there.
   */
  public FragmentPlanQuestionSleepLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull NumberPicker numberPicker,
      @NonNull ThinTextView textSecond, @NonNull GradientLineView wrapHorizontal,
      @NonNull View wrapVertical, @NonNull NumberPicker durationPicker, @NonNull GradientLineView gradientLine, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.gradientLine = gradientLine;
    this.durationPicker = durationPicker;
    this.iconImage = iconImage;
    this.numberPicker = numberPicker;
    this.textSecond = textSecond;
    this.wrapHorizontal = wrapHorizontal;
    this.wrapVertical = wrapVertical;
  }

  @NonNull
  public static FragmentPlanQuestionSleepLongBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException whether or not the ids are present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id is reset before every lookup so that, at a break, it names the exact view that was not
      // found.
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.layoutText4;
      LinearLayout layoutText4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutText4 == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      // The generic lookup result is cast to NumberPicker at this assignment, so a view of another
      // class under this id throws instead of breaking.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.textFirst;
      ThinTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      ThinTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      ThinTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.textFourth;
      ThinTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      ThinTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      ThinTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.titleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.wrapHorizontal;
      GradientLineView wrapHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (wrapHorizontal == null) {
        break missingId;
      }

      id = R.id.wrapVertical;
      View wrapVertical = ViewBindings.findChildViewById(rootView, id);
      if (wrapVertical == null) {
        break missingId;
      }

      id = R.id.wrapVerticalRoot;
      ConstraintLayout wrapVerticalRoot = ViewBindings.findChildViewById(rootView, id);
      if (wrapVerticalRoot == null) {
        break missingId;
      }

      id = R.id.durationPicker;
      NumberPicker durationPicker = ViewBindings.findChildViewById(rootView, id);
      if (durationPicker == null) {
        break missingId;
      }

      id = R.id.gradientLine;
      GradientLineView gradientLine = ViewBindings.findChildViewById(rootView, id);
      if (gradientLine == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      // rootLayout, the cast root, fills rootView; the other arguments follow the constructor's
      // parameter order.
      return new FragmentPlanQuestionSleepLongBinding(rootLayout, iconImage, numberPicker,
          textSecond, wrapHorizontal, wrapVertical, durationPicker, gradientLine, valueText);
    }
    // Reached only through a break; getResourceName gives a package:type/entry string such as one
    // ending in id/valueText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
