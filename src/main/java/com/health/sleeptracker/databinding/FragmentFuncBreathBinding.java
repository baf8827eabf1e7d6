/*
 * Binds the fragment_func_breath layout to typed fields: the root, a content container, a frame,
 * an empty-state sub-binding, two images and a title. The inflate overloads inflate the layout and
 * hand its root to bind. bind finds the children by ID in a fixed order and wraps the empty-state
 * view in LayoutFuncEmptyBinding. If any child is missing, bind throws a NullPointerException
 * naming the first one not found.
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
 * Every field is filled and non-null once inflate or bind returns.
 */
public final class FragmentFuncBreathBinding implements ViewBinding {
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

  public FragmentFuncBreathBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentFuncBreathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncBreathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root itself comes back for bind. When attaching is
    // requested, the root is added to the parent by hand below.
    View root = inflater.inflate(R.layout.fragment_func_breath, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncBreathBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out with id holding that lookup's ID. For example, if
    // flContainer is missing, id holds its ID and no later lookups run.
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
      // The included layout gets its own binding, so its children are reached through emptyState.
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

      // The root becomes rootView through a ConstraintLayout cast, which throws ClassCastException
      // for another root type. The constructor takes flContainer as bodyFrame and title1 as
      // titleText.
      return new FragmentFuncBreathBinding((ConstraintLayout) rootView, content, flContainer,
          binding_emptyState, firstImage, secondImage, title1);
    }
    // getResourceName maps the failed ID to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
