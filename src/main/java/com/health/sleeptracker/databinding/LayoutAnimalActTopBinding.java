/*
 * Gives typed access to the children of the layout_animal_act_top layout: an icon, a photo, two
 * ThinTextView texts, a label and two dividers under a ConstraintLayout root. Callers either
 * inflate the layout through one of the inflate overloads, which both finish by calling bind, or
 * pass an already inflated root straight to bind. bind finds every required child before it builds
 * the object, so a binding returned by bind has every field set.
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
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutAnimalActTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ShapeableImageView photo;

  @NonNull
  public final ThinTextView titleText;

  @NonNull
  public final ThinTextView subtitleText;

  @NonNull
  public final TextView label;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  public LayoutAnimalActTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ShapeableImageView photo,
      @NonNull ThinTextView titleText, @NonNull ThinTextView subtitleText, @NonNull TextView label,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.photo = photo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.label = label;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalActTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must place it in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalActTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot is
    // always false here and attaching is done by hand just below, so parent must be non-null
    // whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.layout_animal_act_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalActTopBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, which the code after the block reports; only when all seven children are found
    // does the block return.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.photo;
      ShapeableImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.title_text;
      ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      ThinTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException even when every child was found.
      return new LayoutAnimalActTopBinding((ConstraintLayout) rootView, icon, photo, titleText,
          subtitleText, label, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
