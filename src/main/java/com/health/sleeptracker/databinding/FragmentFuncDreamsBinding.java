/*
 * Binds the fragment_func_dreams layout to typed fields: the root, a content container, a frame,
 * an empty-state sub-binding, two images and a title. The inflate overloads pass the inflated root
 * to bind. bind resolves each child by ID in a fixed order, wrapping the empty-state view in
 * LayoutFuncEmptyBinding. A missing child ends the bind with a NullPointerException naming it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances are complete: the only paths that build one first check every required view.
 */
public final class FragmentFuncDreamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout bodyFrame;

  @NonNull
  public final LayoutFuncEmptyBinding emptyState;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final BoldTextView titleText;

  public FragmentFuncDreamsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout bodyFrame,
      @NonNull LayoutFuncEmptyBinding emptyState, @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bodyFrame = bodyFrame;
    this.emptyState = emptyState;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncDreamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncDreamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the parent when attachToRoot is true, so false is passed here to get the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_func_dreams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncDreamsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the error path below, with id naming the view that was absent.
    // The order of the lookups decides which missing view gets reported.
    missingId: {
      id = 2131428086;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428430;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = 2131428538;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state root is wrapped in its own binding, so its inner views are reached through
      // emptyState.
      LayoutFuncEmptyBinding binding_emptyState = LayoutFuncEmptyBinding.bind(emptyState);

      id = 2131428799;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428820;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131430653;
      BoldTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The constructor takes
      // flContainer as bodyFrame and title1 as titleText.
      return new FragmentFuncDreamsBinding((ConstraintLayout) rootView, content, flContainer,
          binding_emptyState, firstImage, secondImage, title1);
    }
    // The ID left in id at the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
