/*
 * Binds a ConstraintLayout holding a cover image, a LottieAnimationView and a BatteryLevelView.
 * inflate builds the tree from a fixed layout and calls bind, which requires four children in
 * order and keeps three. coverLittle must be present but is not exposed. A child that cannot be
 * found ends bind with a NullPointerException naming the resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.monitor.BatteryLevelView;

public final class LayoutSleepMonitorCoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final BatteryLevelView bgBatteryLevel;

  /**
   * Stores the references as given; only bind checks that they come from one tree.
   */
  public LayoutSleepMonitorCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull LottieAnimationView animationView,
      @NonNull BatteryLevelView bgBatteryLevel) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.animationView = animationView;
    this.bgBatteryLevel = bgBatteryLevel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepMonitorCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepMonitorCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params only; attachToParent then requires a non-null
    // parent for addView.
    View root = inflater.inflate(2131624956, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepMonitorCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428889;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131428891;
      // Required but not kept; bind throws if coverLittle is absent, even though no field refers
      // to it.
      AppCompatImageView coverLittle = ViewBindings.findChildViewById(rootView, id);
      if (coverLittle == null) {
        break missingId;
      }

      id = 2131429204;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // This id is taken from the R class instead of a literal; the lookup, null check and failure
      // path are the same as for the others.
      id = R.id.bgBatteryLevel;
      BatteryLevelView bgBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (bgBatteryLevel == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast requires the root to be a ConstraintLayout.
      return new LayoutSleepMonitorCoverBinding((ConstraintLayout) rootView, coverImage,
          animationView, bgBatteryLevel);
    }
    // id is the value of the lookup that broke out, so the message names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
