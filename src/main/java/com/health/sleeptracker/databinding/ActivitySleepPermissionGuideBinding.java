/*
 * Binds the permission guide screen to typed fields. inflate builds
 * R.layout.activity_sleep_permission_guide, bind fetches each required child by id, and the
 * constructor stores them. contentLayout comes from the id guide_layout and guideTitle from
 * footer_hint. A missing id makes bind throw, so a returned binding has no null field.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout loadingShimmer;

  @NonNull
  public final AppCompatImageView guideImage;

  @NonNull
  public final BoldTextView guideTitle;

  /**
   * Only rootView and contentLayout share a type, so they are the one pair a swapped argument
   * would bind wrongly without a compile error.
   */
  public ActivitySleepPermissionGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ShimmerFrameLayout loadingShimmer,
      @NonNull AppCompatImageView guideImage, @NonNull BoldTextView guideTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingShimmer = loadingShimmer;
    this.guideImage = guideImage;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_sleep_permission_guide, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivitySleepPermissionGuideBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.guide_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guide_background;
      ImageView guideImage_ = ViewBindings.findChildViewById(rootView, id);
      if (guideImage_ == null) {
        break missingId;
      }

      id = R.id.guide_back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.guide_info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.status_text;
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.guide_image;
      // The stored guideImage is this guide_image view, typed AppCompatImageView; the ImageView
      // found under guide_background is a separate view.
      AppCompatImageView guideImage = ViewBindings.findChildViewById(rootView, id);
      if (guideImage == null) {
        break missingId;
      }

      id = R.id.footer_hint;
      // guideTitle is the view with id footer_hint, expected as a BoldTextView.
      // ActivitySleepMonitorBinding reads the same id as a TextView, each within its own layout.
      BoldTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      return new ActivitySleepPermissionGuideBinding((ConstraintLayout) rootView, contentLayout,
          loadingShimmer, guideImage, guideTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
