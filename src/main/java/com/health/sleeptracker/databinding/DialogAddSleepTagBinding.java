/*
 * Binds a dialog layout with a LinearLayout root to typed references for a text field, two images
 * and a title. Callers either use inflate, which builds the view tree from a numeric layout
 * resource and hands its root to bind, or call bind on a view inflated elsewhere. bind searches
 * for each child in a fixed order and builds the binding only when all four are found, so a holder
 * of an instance can use every field without null checks. The fields are public and final, so a
 * binding never changes after it is built.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogAddSleepTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText tagEditText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ShapeableImageView tagImage;

  @NonNull
  public final BoldTextView titleText;

  public DialogAddSleepTagBinding(@NonNull LinearLayout rootView, @NonNull EditText tagEditText,
      @NonNull ShapeableImageView tagImage, @NonNull ImageView closeImage,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.tagEditText = tagEditText;
    this.closeImage = closeImage;
    this.tagImage = tagImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, and bind
    // needs that root; a non-null parent still supplies the layout parameters, and attaching is
    // done by hand below.
    View root = inflater.inflate(2131624463, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddSleepTagBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131428316;
      // findChildViewById searches below rootView and returns null when no view carries the ID;
      // the break then jumps past the block with id still holding this value.
      EditText tagEditText = ViewBindings.findChildViewById(rootView, id);
      if (tagEditText == null) {
        break missingId;
      }

      id = 2131429011;
      ShapeableImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = 2131429031;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131430937;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogAddSleepTagBinding((LinearLayout) rootView, tagEditText, tagImage,
          closeImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
