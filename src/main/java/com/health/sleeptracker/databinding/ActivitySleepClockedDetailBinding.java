/*
 * Collects the child views of an inflated screen layout into final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout resource and passes its
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one that is absent. Only seven of the children it finds, plus the root, are kept as fields; the
 * others must be present but are dropped after the check. Fields are final, so each binding stays
 * tied to the one view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepClockedDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final BoldTextView boldText;

  /**
   * Filled from the last lookup in bind and typed as a plain View, so widget-specific calls need a
   * cast.
   */
  @NonNull
  public final View extraView;

  /**
   * Stores the given views as they are, without checks; bind is the path that ensures each one was
   * found under rootView.
   */
  public ActivitySleepClockedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView durationText,
      @NonNull BoldTextView boldText, @NonNull View extraView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.timeText = timeText;
    this.dateText = dateText;
    this.durationText = durationText;
    this.boldText = boldText;
    this.extraView = extraView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepClockedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML layout params of the root are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepClockedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the root itself comes back rather than the
    // parent; parent is still passed so layout params are built for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(2131624069, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a child is missing the exception comes after the
    // root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepClockedDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the child
    // that was not found, which the message below reports.
    int id;
    missingId: {
      id = 2131428083;
      // findChildViewById searches the tree beneath rootView; this child is only checked for
      // presence and is not stored.
      ConstraintLayout baseContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseContentLayout == null) {
        break missingId;
      }

      id = 2131428512;
      View directionLayout = ViewBindings.findChildViewById(rootView, id);
      if (directionLayout == null) {
        break missingId;
      }
      // Runs the nested binding on this child and drops the result; if that bind throws, this one
      // throws too.
      LayoutWeekDayBinding.bind(directionLayout);

      id = 2131428795;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428841;
      // Like several lookups here, this view is not passed to the constructor, but its absence
      // still aborts the whole bind.
      AppCompatImageView imageViewGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreen == null) {
        break missingId;
      }

      id = 2131428842;
      AppCompatImageView imageViewRed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRed == null) {
        break missingId;
      }

      id = 2131428960;
      AppCompatImageView extraImageView = ViewBindings.findChildViewById(rootView, id);
      if (extraImageView == null) {
        break missingId;
      }

      id = 2131429239;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131429989;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430396;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131430397;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131430415;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131430432;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131430433;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131430454;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131430455;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131430557;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131430559;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131430572;
      BoldTextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131430625;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131431097;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new ActivitySleepClockedDetailBinding((ConstraintLayout) rootView, imageView,
          recyclerView, timeText, dateText, durationText, boldText, view);
    }
    // Reached only by a break, with id naming the first missing child; for example, if the
    // imageView lookup fails after the first two passed, id holds that imageView's id and no later
    // lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
