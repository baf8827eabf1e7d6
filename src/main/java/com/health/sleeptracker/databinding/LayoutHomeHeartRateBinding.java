/*
 * Inflates or wraps the heart-rate home card layout and checks that its required child views exist
 * before it returns a binding. Both inflate overloads lead into bind. bind looks up the required
 * ids in a fixed order. It then either returns a binding that holds the ConstraintLayout root or
 * throws with the name of the first id that is absent. Callers reach the layout only through
 * getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.LightBtnView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeHeartRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomeHeartRateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeartRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message. Suppose animation_home_heart and tv_heart_rate are found but
    // tv_content is not. Then id still holds R.id.tv_content when the block breaks, and
    // getResourceName reports that entry.
    missingId: {
      id = R.id.animation_home_heart;
      LottieAnimationView animationHomeHeart = ViewBindings.findChildViewById(rootView, id);
      if (animationHomeHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      BoldTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      LightBtnView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout. If it is not, a
      // ClassCastException is thrown here, after all four lookups have passed.
      return new LayoutHomeHeartRateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
