/*
 * Binds the sleep activity layout. A FrameLayout container, an image view and a title text view
 * become fields next to the ConstraintLayout root. bind requires four children by id, in order.
 * The LinearLayout found third is checked but not handed to the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled by bind from the first id it checks.
   */
  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final BoldTextView mTvTitle;

  /**
   * Assigns without checks; the non-null guarantee comes from bind rejecting any missing view.
   */
  public ActivitySleepActBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull AppCompatImageView imageView,
      @NonNull BoldTextView mTvTitle) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.imageView = imageView;
    this.mTvTitle = mTvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to the parent only on request, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_sleep_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepActBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131428448;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = 2131428795;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429239;
      // Must be found for bind to return, though the binding has no field for it.
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131430572;
      BoldTextView mTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after all four lookups succeeded.
      return new ActivitySleepActBinding((ConstraintLayout) rootView, flyContainer, imageView,
          mTvTitle);
    }
    // Example: if only the title is missing, three checks pass and the message names the fourth
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
