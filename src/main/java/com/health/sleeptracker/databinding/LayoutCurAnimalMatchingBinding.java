/*
 * Binds the current animal match layout, keeping the ConstraintLayout root, two images and two
 * text views. inflate creates the layout and passes it on to bind. bind looks up five children in
 * order, and the third is required without being stored. Lookups stop at the first child not
 * found, and a NullPointerException names that ID.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutCurAnimalMatchingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ShapeableImageView found by ID, so it must be that type or a subclass of it.
   */
  @NonNull
  public final ShapeableImageView animalImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView animalDescriptionText;

  /**
   * Stores only the views that bind has already confirmed are present.
   */
  public LayoutCurAnimalMatchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView animalImage, @NonNull AppCompatImageView badgeImage,
      @NonNull TextView nameText, @NonNull TextView animalDescriptionText) {
    this.rootView = rootView;
    this.animalImage = animalImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.animalDescriptionText = animalDescriptionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCurAnimalMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCurAnimalMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, when given, just supplies layout params.
    View root = inflater.inflate(2131624810, parent, false);
    // Needs a non-null parent if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCurAnimalMatchingBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id set to that child's ID. For example, with the first
    // two found and the third absent, the third ID is reported.
    missingId: {
      id = 2131428823;
      ShapeableImageView animalImage = ViewBindings.findChildViewById(rootView, id);
      if (animalImage == null) {
        break missingId;
      }

      id = 2131428869;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131428921;
      // Must exist for bind to succeed, even though the binding has no field for it.
      AppCompatImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = 2131430488;
      // The next two IDs are searched only after all earlier lookups have succeeded.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131430489;
      TextView animalDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (animalDescriptionText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCurAnimalMatchingBinding((ConstraintLayout) rootView, animalImage,
          badgeImage, nameText, animalDescriptionText);
    }
    // Names the missing child's resource in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
