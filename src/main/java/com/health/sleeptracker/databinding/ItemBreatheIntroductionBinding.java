/*
 * Wraps an inflated breathing introduction item in a handle holding its root ConstraintLayout.
 * bind requires an image and a content text child, in that order, and throws NullPointerException
 * naming whichever is first found missing.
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

public final class ItemBreatheIntroductionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_breathe_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked before the root is cast, so a missing breathe_iv is reported even for
      // a root of another type.
      id = R.id.breathe_iv;
      ShapeableImageView breatheIv = ViewBindings.findChildViewById(rootView, id);
      if (breatheIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // content_tv is looked up.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.content_tv;
      BoldTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemBreatheIntroductionBinding(rootLayout);
    }
    // id holds the last id assigned before the break, so it names the failed child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No child check runs here; only bind guarantees that the two children exist.
   */
  public ItemBreatheIntroductionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
