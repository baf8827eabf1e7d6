/*
 * Binds a second empty-state layout and keeps only its ConstraintLayout root. bind still requires
 * one image child under that root before it creates the binding. If that child is absent, it
 * throws a NullPointerException naming the resource. inflate creates the layout, optionally
 * attaches it, then calls bind.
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

public final class LayoutCommonNoContent2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutCommonNoContent2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoContent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root and any parent
    // supplies only layout params.
    View root = inflater.inflate(2131624807, parent, false);
    // parent has to be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoContent2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the ID that was searched.
    missingId: {
      id = 2131428834;
      // Must be found below the root for bind to succeed; the binding keeps no reference to it.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutCommonNoContent2Binding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
