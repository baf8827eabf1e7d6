/*
 * Binds the layout_home_function layout, exposing its item containers, cover images, shimmer view,
 * arrow, bottom area, dividers and a music container. inflate creates the view tree and passes it
 * to bind. bind checks a longer list of IDs than it keeps, so several views must exist without
 * being exposed. The first missing ID in that list aborts binding with an exception naming it.
 * Otherwise the found views go into the constructor, whose parameter order callers must match.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.ui.basers.widget.BoldTextView;

/** View binding for the layout_home_function layout. */
public final class LayoutHomeFunctionBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout only when it builds the
   * binding, after all required lookups.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout firstItemLayout;

  @NonNull public final ConstraintLayout secondItemLayout;

  @NonNull public final ConstraintLayout thirdItemLayout;

  @NonNull public final ConstraintLayout fourthItemLayout;

  /**
   * Shimmer overlay found under shimmer_view, exposed so callers can control it directly.
   */
  @NonNull public final CoverShimmerView shimmerView;

  /**
   * Holds the view with ID first_cover_image; despite the name, the item icons are a separate set
   * of IDs that bind only checks.
   */
  @NonNull public final ShapeableImageView firstIconImage;

  @NonNull public final ShapeableImageView secondIconImage;

  /**
   * Arrow image found under arrow_image; it is the only AppCompatImageView the binding keeps.
   */
  @NonNull public final AppCompatImageView arrowImage;

  @NonNull public final ConstraintLayout bottomLayout;

  @NonNull public final View firstDivider;

  @NonNull public final View secondDivider;

  @NonNull public final View thirdDivider;


  @NonNull

  public final ConstraintLayout musicContainer;

  /**
   * Stores each view as given; argument order follows the field groups, with musicContainer last,
   * so a call with swapped arguments of the same type would compile unnoticed.
   */
  public LayoutHomeFunctionBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstItemLayout,
      @NonNull ConstraintLayout secondItemLayout,
      @NonNull ConstraintLayout thirdItemLayout,
      @NonNull ConstraintLayout fourthItemLayout,
      @NonNull CoverShimmerView shimmerView,
      @NonNull ShapeableImageView firstIconImage,
      @NonNull ShapeableImageView secondIconImage,
      @NonNull AppCompatImageView arrowImage,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull View firstDivider,
      @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull ConstraintLayout musicContainer) {
    this.rootView = rootView;
    this.musicContainer = musicContainer;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.shimmerView = shimmerView;
    this.firstIconImage = firstIconImage;
    this.secondIconImage = secondIconImage;
    this.arrowImage = arrowImage;
    this.bottomLayout = bottomLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeFunctionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the addView below attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // All 22 IDs are checked in this order, and only the first absent one is reported. For
    // example, if item_layout and bottom_layout are both missing, the message names item_layout
    // because its check runs second and ends the block.
    missingId: {
      id = R.id.first_item_layout;
      ConstraintLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      // item_layout is required but not kept in the binding.
      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.second_item_layout;
      ConstraintLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = R.id.third_item_layout;
      ConstraintLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemLayout == null) {
        break missingId;
      }

      id = R.id.fourth_item_layout;
      ConstraintLayout fourthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemLayout == null) {
        break missingId;
      }

      // The five item icons are required but none is kept; callers reach them only through the
      // item layouts or the root.
      id = R.id.first_item_icon;
      AppCompatImageView firstItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstItemIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      CoverShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.first_cover_image;
      ShapeableImageView firstIconImage = ViewBindings.findChildViewById(rootView, id);
      if (firstIconImage == null) {
        break missingId;
      }

      id = R.id.second_cover_image;
      ShapeableImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      id = R.id.second_item_icon;
      AppCompatImageView secondItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondItemIcon == null) {
        break missingId;
      }

      id = R.id.third_item_icon;
      AppCompatImageView thirdItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemIcon == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.fourth_item_icon;
      AppCompatImageView fourthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemIcon == null) {
        break missingId;
      }

      id = R.id.fifth_item_icon;
      AppCompatImageView fifthItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemIcon == null) {
        break missingId;
      }

      // The four item texts are likewise only checked for presence, so their contents are not
      // reachable through this binding.
      id = R.id.first_item_text;
      BoldTextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = R.id.second_item_text;
      BoldTextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = R.id.third_item_text;
      BoldTextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = R.id.fourth_item_text;
      BoldTextView fourthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The three dividers are required and exposed as plain Views, so only View operations such
      // as visibility apply without a cast.
      id = R.id.first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.third_divider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      ConstraintLayout musicContainer = ViewBindings.findChildViewById(rootView, R.id.musicContainer);
      return new LayoutHomeFunctionBinding((ConstraintLayout) rootView, firstItemLayout,
          secondItemLayout, thirdItemLayout, fourthItemLayout, shimmerView, firstIconImage,
          secondIconImage, arrowImage, bottomLayout, firstDivider, secondDivider, thirdDivider, musicContainer);
    }
    // id is the ID of the lookup that returned null; getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
