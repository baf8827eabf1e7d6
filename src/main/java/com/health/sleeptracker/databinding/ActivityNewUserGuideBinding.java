/*
 * Gives the new-user guide screen typed access to its views. inflate builds
 * R.layout.activity_new_user_guide and passes the root to bind. bind requires twelve IDs to be
 * present, checked in a fixed order, and throws a NullPointerException naming the first one that
 * is missing. The constructor receives five of those views plus a nested
 * LayoutNativeBannerPlaceholderBinding made from the placeholder view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final BoldTextView titleText;

  /**
   * Holds the view with ID tvViewDetail. Go by that ID, not by this field's name, when editing the
   * layout.
   */
  @NonNull
  public final BoldTextView descriptionText;

  /**
   * A nested binding, not a view, built in bind from the view with ID native_banner_placeholder.
   * Reach the placeholder's children through this object.
   */
  @NonNull
  public final LayoutNativeBannerPlaceholderBinding nativeBannerPlaceholder;

  /**
   * Only stores its arguments; every presence check happens in bind before this is called.
   */
  public ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull AppCompatImageView imageViewThree, @NonNull BoldTextView titleText,
      @NonNull BoldTextView descriptionText,
      @NonNull LayoutNativeBannerPlaceholderBinding nativeBannerPlaceholder) {
    this.rootView = rootView;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.nativeBannerPlaceholder = nativeBannerPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back. A given parent still
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout, since it is cast to one in the return, and it
   * must contain all twelve required IDs beneath it.
   */
  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends at the throw below.
    int id;
    // A missing view breaks out of this block to the shared throw below, with id still holding the
    // ID that was not found.
    missingId: {
      // The four numbered image views are required for bind to succeed, but none of them is passed
      // to the constructor.
      id = R.id.imageView18;
      AppCompatImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      AppCompatImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      AppCompatImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      AppCompatImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView_one;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.imageView_two;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.imageView_three;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.imageView26;
      AppCompatImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.textView35;
      AppCompatTextView textView35 = ViewBindings.findChildViewById(rootView, id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view kept as descriptionText is the BoldTextView with ID tvViewDetail.
      id = R.id.tvViewDetail;
      BoldTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The placeholder is first found as a plain View, and its null check comes before wrapping
      // it in a nested binding, whose bind takes a non-null root.
      id = R.id.native_banner_placeholder;
      View nativeBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs only after all twelve presence checks here have passed.
      LayoutNativeBannerPlaceholderBinding binding_nativeBannerPlaceholder = LayoutNativeBannerPlaceholderBinding.bind(nativeBannerPlaceholder);

      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, imageViewOne,
          imageViewTwo, imageViewThree, titleText, descriptionText,
          binding_nativeBannerPlaceholder);
    }
    // getResourceName turns the failing numeric ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
