/*
 * Binds the activity_heart_rate_tracker layout, whose root is a LinearLayout, to three child
 * fields. The inflate methods build the tree and pass it to bind; bind checks four ids in order,
 * creates the binding only when all are found, and otherwise throws naming the first missing one.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivityHeartRateTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.flContainer.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from R.id.ivClose.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Filled from R.id.llContent.
   */
  @NonNull
  public final LinearLayout linearLayout;

  public ActivityHeartRateTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind always gets the layout root; addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.activity_heart_rate_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateTrackerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out with id still set, so, for example, a missing R.id.llContent is the
    // id reported below.
    missingId: {
      id = R.id.flContainer;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      // Typed as TextView, so any TextView subclass at R.id.tvTipsTitle passes.
      TextView tvSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryContent == null) {
        break missingId;
      }

      // Unlike the other bindings in this package, the root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityHeartRateTrackerBinding((LinearLayout) rootView, frameLayout, imageView,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
