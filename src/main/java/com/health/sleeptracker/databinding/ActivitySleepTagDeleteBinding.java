/*
 * Binds the tag-deletion layout to typed view references. inflate creates
 * R.layout.activity_sleep_tag_delete and passes its root to bind, which requires five children by
 * id before it builds the holder. Only the ConstraintLayout root, tagContainer, tagIcon and
 * tagList are kept as fields. tagImage and toolbarTitle must be found, but they are dropped after
 * the check. A missing child ends binding with a NullPointerException that names its id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepTagDeleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout tagContainer;

  @NonNull
  public final AppCompatImageView tagIcon;

  @NonNull
  public final RecyclerView tagList;

  public ActivitySleepTagDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout tagContainer, @NonNull AppCompatImageView tagIcon,
      @NonNull RecyclerView tagList) {
    this.rootView = rootView;
    this.tagContainer = tagContainer;
    this.tagIcon = tagIcon;
    this.tagList = tagList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; addView below does the attaching, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep_tag_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepTagDeleteBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked, so breaking out reports exactly the lookup that
    // failed. For example, if tagIcon and tagList are both absent, tagIcon is named because it is
    // checked first.
    missingId: {
      id = R.id.tagContainer;
      FrameLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagIcon;
      AppCompatImageView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      // tagImage is looked up only to require its presence; a layout without it cannot bind.
      id = R.id.tagImage;
      ShapeableImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.tagList;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // toolbarTitle is required in the same way but is not passed on to the constructor.
      id = R.id.toolbarTitle;
      BoldTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySleepTagDeleteBinding((ConstraintLayout) rootView, tagContainer, tagIcon,
          tagList);
    }
    // The id is resolved to its resource name so the exception message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
