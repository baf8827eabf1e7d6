/*
 * Ties the sound-feedback screen's layout to typed view references. Either inflate overload
 * inflates R.layout.activity_sleep_sound_feedback and hands the new root to bind. bind looks up
 * every required child by id and builds the holder only when all of them are found. The holder
 * keeps the ConstraintLayout root and four children; the space view must exist but is not kept.
 * The first missing child stops binding with a NullPointerException naming its id.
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
import com.health.sleeptracker.ui.main.report.view.SleepRecordFeedbackAssemblyView;

public final class ActivitySleepSoundFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepRecordFeedbackAssemblyView feedbackView;

  @NonNull
  public final AppCompatImageView soundImage;

  @NonNull
  public final LinearLayoutCompat linearContainer;

  @NonNull
  public final TextView messageText;

  public ActivitySleepSoundFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepRecordFeedbackAssemblyView feedbackView,
      @NonNull AppCompatImageView soundImage, @NonNull LinearLayoutCompat linearContainer,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.feedbackView = feedbackView;
    this.soundImage = soundImage;
    this.linearContainer = linearContainer;
    this.messageText = messageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied. Attaching happens separately
    // below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sleep_sound_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id naming the first view
    // not found. The lookup order therefore decides which id is reported when several are missing.
    missingId: {
      id = R.id.feedbackView;
      SleepRecordFeedbackAssemblyView feedbackView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackView == null) {
        break missingId;
      }

      id = R.id.soundImage;
      AppCompatImageView soundImage = ViewBindings.findChildViewById(rootView, id);
      if (soundImage == null) {
        break missingId;
      }

      id = R.id.linearContainer;
      LinearLayoutCompat linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // The space view must be present for binding to succeed, even though no field holds it
      // afterwards.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, and it requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySleepSoundFeedbackBinding((ConstraintLayout) rootView, feedbackView,
          soundImage, linearContainer, messageText);
    }
    // This point is reached only through a break. Resources.getResourceName turns id into its
    // package:type/entry name, so a missing messageText is reported under its full id/messageText
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
