/*
 * Wraps the views of the fragment_func_aids layout in typed fields, so callers reach them without
 * searching by ID again. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child by ID in a fixed order and builds the binding only when all of them
 * are found. The first missing view stops the search and raises a NullPointerException naming that
 * view. The root view doubles as contentLayout, and the included empty-state layout is wrapped in
 * its own LayoutFuncEmptyBinding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances come from inflate or bind, which guarantee that every field is non-null.
 */
public final class FragmentFuncAidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutFuncEmptyBinding emptyState;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView subtitleText;

  /**
   * Stores the views exactly as bind hands them over, without any lookup or checks.
   */
  public FragmentFuncAidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutFuncEmptyBinding emptyState,
      @NonNull ShapeableImageView firstImage, @NonNull ShapeableImageView secondImage,
      @NonNull BoldTextView titleText, @NonNull BoldTextView subtitleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the outermost view of the layout, the one a host adds to its hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentFuncAidsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the XML root have no parent to resolve
    // against, so the inflated root keeps no parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested, because inflate with true returns
    // the parent rather than the new root, and bind needs the root. The parent still supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_func_aids, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating, so the returned root is the layout's own top
      // view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncAidsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Every failed lookup jumps past the return to the error path with id still holding the ID
    // that failed. For example, if the firstImage lookup returns null, the later lookups are
    // skipped and that ID is reported.
    missingId: {
      // Throws ClassCastException if the given root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131428538;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included layout gets its own binding, so its children are reached through emptyState
      // and not through this class.
      LayoutFuncEmptyBinding binding_emptyState = LayoutFuncEmptyBinding.bind(emptyState);

      id = 2131428799;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428817;
      ImageView flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = 2131428820;
      ShapeableImageView flSecond = ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = 2131428883;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131428890;
      AppCompatImageView seocndLine = ViewBindings.findChildViewById(rootView, id);
      if (seocndLine == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = 2131428909;
      ImageView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = 2131428911;
      AppCompatImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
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

      // The constructor takes flSecond as secondImage, title as titleText and title1 as
      // subtitleText.
      return new FragmentFuncAidsBinding((ConstraintLayout) rootView, contentLayout, binding_emptyState,
          firstImage, flSecond, title, title1);
    }
    // getResourceName gives the full package:type/name form, so the message names the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a fully filled binding or this exception, never a partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
