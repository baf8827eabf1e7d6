/*
 * Binds the layout_home_head layout, exposing its header and content containers, avatar and badge
 * images, icons, list, shimmer, spacer, texts and the custom sleep and weather views. inflate
 * creates the tree and hands it to bind. bind casts the root and then checks a fixed sequence of
 * child IDs, throwing on the first one missing. Some checked views are only required and never
 * stored. Once every check passes, the found views go to the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.SleepActView;
import com.health.sleeptracker.ui.weather.widget.WeatherView;
import com.ui.basers.widget.BoldTextView;

/** View binding for the layout_home_head layout. */
public final class LayoutHomeHeadBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to ConstraintLayout before any lookup, so a wrong root type
   * fails with ClassCastException before missing children are considered.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ShapeableImageView avatarImage;

  @NonNull public final ShapeableImageView badgeImage;

  @NonNull public final ConstraintLayout contentLayout;

  @NonNull public final AppCompatImageView firstIconImage;

  @NonNull public final ConstraintLayout headerLayout;

  /**
   * Custom view found under sleep_act_view; exposed so callers can feed it directly.
   */
  @NonNull public final SleepActView sleepActView;

  /**
   * List found under recycler_view; the binding only exposes it, and callers supply any adapter or
   * layout manager.
   */
  @NonNull public final RecyclerView recyclerView;

  @NonNull public final AppCompatImageView secondIconImage;

  /**
   * Shimmer container found under shimmer_layout, exposed so callers can start or stop its effect.
   */
  @NonNull public final ShimmerFrameLayout shimmerLayout;

  @NonNull public final Space spacer;

  @NonNull public final TextView statusText;

  @NonNull public final TextView subtitleText;

  @NonNull public final TextView titleText;

  @NonNull public final AppCompatImageView thirdIconImage;

  /**
   * Custom view found under weather_view and checked last in bind.
   */
  @NonNull public final WeatherView weatherView;

  /**
   * Parameters follow the lookup order in bind rather than field declaration order. Several are of
   * the same type, so callers must match positions exactly; no checks are done here.
   */
  public LayoutHomeHeadBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView avatarImage,
      @NonNull ShapeableImageView badgeImage,
      @NonNull AppCompatImageView firstIconImage,
      @NonNull AppCompatImageView secondIconImage,
      @NonNull AppCompatImageView thirdIconImage,
      @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull Space spacer,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView statusText,
      @NonNull SleepActView sleepActView,
      @NonNull WeatherView weatherView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.thirdIconImage = thirdIconImage;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.spacer = spacer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.sleepActView = sleepActView;
    this.weatherView = weatherView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root get layout params for that parent without being
    // attached; attachment happens below and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_home_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeadBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first null. For example, if avatar_image and
      // weather_view are both absent, the exception names avatar_image, because its check breaks
      // out before weather_view is reached.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      ShapeableImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The badge mask image is required but not stored, so it is reachable only through the root.
      id = R.id.badge_mask_image;
      AppCompatImageView badgeMaskImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeMaskImage == null) {
        break missingId;
      }

      id = R.id.first_icon_image;
      AppCompatImageView firstIconImage = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImage == null) {
        break missingId;
      }

      id = R.id.second_icon_image;
      AppCompatImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.third_icon_image;
      AppCompatImageView thirdIconImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdIconImage == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The sleep and step texts are only checked for presence; neither is kept in the binding.
      id = R.id.sleep_text;
      BoldTextView sleepText = ViewBindings.findChildViewById(rootView, id);
      if (sleepText == null) {
        break missingId;
      }

      id = R.id.step_text;
      BoldTextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.status_text;
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.sleep_hour_text;
      TextView sleepHourText = ViewBindings.findChildViewById(rootView, id);
      if (sleepHourText == null) {
        break missingId;
      }

      id = R.id.sleep_act_view;
      SleepActView sleepActView = ViewBindings.findChildViewById(rootView, id);
      if (sleepActView == null) {
        break missingId;
      }

      id = R.id.weather_view;
      WeatherView weatherView = ViewBindings.findChildViewById(rootView, id);
      if (weatherView == null) {
        break missingId;
      }

      return new LayoutHomeHeadBinding(root, headerLayout, contentLayout,
          avatarImage, badgeImage, firstIconImage, secondIconImage, thirdIconImage, recyclerView,
          shimmerLayout, spacer, titleText, subtitleText, sleepHourText, sleepActView, weatherView);
    }
    // Reached only through a break, with id holding the failed lookup's ID; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
