/*
 * Binds one row layout: a root ConstraintLayout with an icon, an image, five text views and two
 * plain views. It is used on its own through inflate, or, as LayoutSleepActHeaderBinding does, by
 * passing an already inflated included view to bind. bind looks up ten child ids in order and
 * keeps nine as fields; imageViewBg only has to be present. The first id that cannot be found
 * aborts with a NullPointerException naming that resource, so a caller binding several rows sees
 * the error from whichever row is incomplete first.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSleepActTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textFirst;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textSecond;

  /**
   * Typed as plain TextView, unlike the other text fields, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView textThird;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textFourth;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textFifth;

  /**
   * dividerFirst and dividerSecond are held as plain View; bind does not narrow their type.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * Copies the references with no checks; bind is what guarantees all ten are present.
   */
  public LayoutSleepActTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView,
      @NonNull com.google.android.material.imageview.ShapeableImageView imageView,
      @NonNull com.ui.basers.widget.ThinTextView textFirst,
      @NonNull com.ui.basers.widget.ThinTextView textSecond, @NonNull TextView textThird,
      @NonNull com.ui.basers.widget.ThinTextView textFourth,
      @NonNull com.ui.basers.widget.ThinTextView textFifth, @NonNull View dividerFirst,
      @NonNull View dividerSecond) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.imageView = imageView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepActTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepActTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params fit that container, but attached only by the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131624955, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepActTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428782;
      // findChildViewById is generic, so each assignment casts to the declared type. A view of an
      // unrelated class under an id raises a ClassCastException here rather than the missing-view
      // error.
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131428783;
      com.google.android.material.imageview.ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428919;
      // imageViewBg is required to exist but is dropped after this check.
      AppCompatImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = 2131430369;
      com.ui.basers.widget.ThinTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131430517;
      com.ui.basers.widget.ThinTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131430537;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = 2131430548;
      com.ui.basers.widget.ThinTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = 2131430557;
      com.ui.basers.widget.ThinTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = 2131431081;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = 2131431099;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new LayoutSleepActTopBinding((ConstraintLayout) rootView, iconView, imageView,
          textFirst, textSecond, textThird, textFourth, textFifth, dividerFirst,
          dividerSecond);
    }
    // id still holds the failed lookup. For example, if dividerFirst is found but dividerSecond is
    // not, the message names dividerSecond's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
