/*
 * Inflates or wraps the record-mood home card and exposes its two mood images plus a nested
 * binding for the included record-mood item. bind checks the required ids in order. When the
 * include is found, it is bound at once with ItemRecordMoodBinding.bind, before the remaining ids
 * are checked. The binding it builds carries the root, the nested binding and both images.
 * tv_title must also be present but has no field.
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

public final class LayoutHomeRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * Holds the binding for the included item layout, whose views are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ItemRecordMoodBinding recordMoodItem;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * Parameter order differs from field order: the nested binding comes before the two images, so
   * callers must pass arguments in this order.
   */
  public LayoutHomeRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRecordMoodBinding recordMoodItem, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage) {
    this.rootView = rootView;
    this.recordMoodItem = recordMoodItem;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecordMoodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include_record_mood;
      View includeRecordMood = ViewBindings.findChildViewById(rootView, id);
      if (includeRecordMood == null) {
        break missingId;
      }
      // This runs before iv_first_mood is looked up, so any exception raised inside this call
      // pre-empts the checks that follow.
      ItemRecordMoodBinding binding_includeRecordMood = ItemRecordMoodBinding.bind(includeRecordMood);

      id = R.id.iv_first_mood;
      AppCompatImageView ivFirstMood = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstMood == null) {
        break missingId;
      }

      id = R.id.iv_second_mood;
      AppCompatImageView ivSecondMood = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondMood == null) {
        break missingId;
      }

      // If the include and both images exist but tv_title does not, id is R.id.tv_title at the
      // break, and the message names that resource.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. Arguments follow the constructor's order: the
      // nested binding first, then the first and second images.
      return new LayoutHomeRecordMoodBinding((ConstraintLayout) rootView,
          binding_includeRecordMood, ivFirstMood, ivSecondMood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
