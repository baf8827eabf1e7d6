/*
 * Binds a dialog layout whose root is a FrameLayout to four typed child fields. bind looks up six
 * IDs in sequence. inflate only creates the tree and calls bind, so both entry points enforce the
 * same requirement that every listed ID be present.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogVipUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayoutCompat linearLayout;

  @NonNull
  public final BoldTextView firstText;

  @NonNull
  public final BoldTextView secondText;

  public DialogVipUnlockBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconImage,
      @NonNull LinearLayoutCompat linearLayout, @NonNull BoldTextView firstText,
      @NonNull BoldTextView secondText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.linearLayout = linearLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params while
    // returning the layout root itself; attachToParent then decides whether addView runs.
    View root = inflater.inflate(2131624530, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each step below overwrites id before looking it up, so breaking out of this block leaves id
    // equal to the first ID not found.
    missingId: {
      id = 2131428777;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131428778;
      // The generic lookup casts to the declared type on assignment, so a view of a different
      // class under this ID throws ClassCastException.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131429455;
      LinearLayoutCompat linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131430809;
      BoldTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131430810;
      BoldTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131431031;
      BoldTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast throws otherwise.
      return new DialogVipUnlockBinding((FrameLayout) rootView, iconImage, linearLayout, firstText,
          secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
