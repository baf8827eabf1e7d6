/*
 * Holds typed references to the views of the activity_snore_single_sound_feedback layout. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds. The first
 * lookup that fails ends bind with a NullPointerException naming that view's resource. getRoot
 * returns the ConstraintLayout root for the caller to show.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.snore.widget.SleepSingleFeedbackAssemblyView;

/**
 * Every field is final and set once in the constructor, and bind only ever passes non-null lookups
 * into it.
 */
public final class ActivitySnoreSingleSoundFeedbackBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepSingleFeedbackAssemblyView feedbackView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final TextView textView;

  public ActivitySnoreSingleSoundFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepSingleFeedbackAssemblyView feedbackView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayoutCompat linearLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySnoreSingleSoundFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySnoreSingleSoundFeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_snore_single_sound_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySnoreSingleSoundFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428383;
      // The declared type of the local is the cast applied to the found view, so a view of another
      // type under this id throws ClassCastException rather than the missing-view error.
      SleepSingleFeedbackAssemblyView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = 2131428795;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429451;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131430110;
      // The Space must exist for bind to succeed; a layout without it makes bind throw, although
      // no field keeps it.
      Space sapce = ViewBindings.findChildViewById(rootView, id);
      if (sapce == null) {
        break missingId;
      }

      id = 2131430567;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root has
      // another type, even after every child was found.
      return new ActivitySnoreSingleSoundFeedbackBinding((ConstraintLayout) rootView, feedbackView,
          imageView, linearLayout, textView);
    }
    // id still holds the value assigned just before the break, so the message names the first view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
