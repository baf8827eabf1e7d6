/*
 * Wraps an inflated article grid item in a handle that keeps only its root ConstraintLayout, once
 * bind has confirmed that the cover and title children exist. Unlike the list item, no description
 * child is required.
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

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.ui.basers.widget.BoldTextView;

public final class ItemArticlesGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public static ItemArticlesGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so layout parameters the root declares for a
    // parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticlesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_articles_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticlesGridBinding bind(@NonNull View rootView) {
    int id;
    // Cover is checked before title, so if both are missing the exception names cover_iv.
    missingId: {
      id = R.id.cover_iv;
      CoverShimmerView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      BoldTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout. It runs
      // only after both children are found.
      return new ItemArticlesGridBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemArticlesGridBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
