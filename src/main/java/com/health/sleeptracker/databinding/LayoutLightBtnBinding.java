/*
 * Inflates or wraps the light-button layout and exposes its inner container, icon and label. bind
 * looks up cl_container, imgR and txtCard in order. It throws with the name of the first one
 * missing, or returns a binding over the ConstraintLayout root. Both inflate overloads lead into
 * bind.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutLightBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found under cl_container, separate from rootView. findChildViewById
   * searches below the root, so the root's own id cannot fill this field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final BoldTextView labelText;

  /**
   * Parameters are the root, then the container, icon and label, in the same order bind looks them
   * up.
   */
  public LayoutLightBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView iconView,
      @NonNull BoldTextView labelText) {
    this.rootView = rootView;
    this.container = container;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attaching is done manually. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_light_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Field names do not follow ids: imgR feeds iconView and txtCard feeds labelText, so
      // renaming these ids in the layout must be matched here.
      id = R.id.imgR;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.txtCard;
      BoldTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new LayoutLightBtnBinding((ConstraintLayout) rootView, container, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
