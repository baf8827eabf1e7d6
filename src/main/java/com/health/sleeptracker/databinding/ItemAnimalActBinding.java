/*
 * Binds the item_animal_act layout under a ConstraintLayout root. inflate builds the tree and bind
 * verifies four children before wrapping the root. ivLogo must be a ShapeableImageView, and
 * tvSubTitle, tvTitle and tvTitle2 must be BoldTextView. None of the children is stored, so
 * getRoot is all the binding gives back.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemAnimalActBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAnimalActBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView, so the inflater only takes layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_animal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      // A ShapeableImageView is required here. Any other class at ivLogo throws ClassCastException
      // instead of the missing-view error.
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      // Three text lookups follow in the order tvSubTitle, tvTitle, tvTitle2. When several are
      // absent, the exception names the earliest in that order.
      BoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      BoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast runs only after all four children are found. A root of another type therefore
      // fails with ClassCastException rather than the NullPointerException below.
      return new ItemAnimalActBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
