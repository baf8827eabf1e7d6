/*
 * Binds activity_sub_sleep_report. inflate builds the tree and hands it to bind, which looks up a
 * FrameLayout, an image and an inner ConstraintLayout by id, in that order. The first of these
 * that is absent ends bind with a NullPointerException naming its resource. The constructor takes
 * the FrameLayout and image before the inner layout, and bind's arguments follow that order.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivitySubSleepReportBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the ConstraintLayout bind finds under the local name universalToolbarLayout; it is
   * a descendant, so it is never the root itself.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  public ActivitySubSleepReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubSleepReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSleepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.activity_sub_sleep_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubSleepReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428437;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131428966;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131430225;
      ConstraintLayout universalToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (universalToolbarLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed; another root
      // type throws ClassCastException here.
      return new ActivitySubSleepReportBinding((ConstraintLayout) rootView, frameLayout, imageView,
          universalToolbarLayout);
    }
    // id holds the last assigned value, which is the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
