/*
 * Wraps the inflated mood reminder layout and holds typed references to its root and eight of its
 * child views, so callers avoid repeated id lookups. Either inflate overload builds the view tree
 * and hands it to bind, which can also be called on a tree inflated elsewhere. bind checks each
 * required child id in a fixed order and either builds the binding or throws. Every field is final
 * and set once in the constructor, so a binding stays tied to the single tree it was built from.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.sleeptracker.R;
import com.library.picker.number.NumberPicker;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRecordMoodReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final NumberPicker pickerOne;

  @NonNull
  public final NumberPicker pickerTwo;

  @NonNull
  public final NumberPicker pickerThree;

  /**
   * Bound from the btn_action id; bind requires the view under that id to be a ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Bound from the switch_ id rather than an id named after this field.
   */
  @NonNull
  public final SwitchCompat reminderSwitch;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Bound from the list_reminder id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public ActivityRecordMoodReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull NumberPicker pickerOne,
      @NonNull NumberPicker pickerTwo, @NonNull NumberPicker pickerThree,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull SwitchCompat reminderSwitch,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.pickerOne = pickerOne;
    this.pickerTwo = pickerTwo;
    this.pickerThree = pickerThree;
    this.shimmerLayout = shimmerLayout;
    this.reminderSwitch = reminderSwitch;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false builds the tree detached and without parent-derived layout params,
    // so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so inflate returns the layout's own root, which bind
    // needs, instead of the parent; parent, when given, still supplies layout params for the later
    // addView.
    View root = inflater.inflate(R.layout.activity_record_mood_reminder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMoodReminderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // which skips the return, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // layout_title and list_container, and later title_ and title_remind, are required even
      // though the binding keeps no reference to them, so removing any of them from the layout
      // makes bind throw.
      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.picker_one;
      NumberPicker pickerOne = ViewBindings.findChildViewById(rootView, id);
      if (pickerOne == null) {
        break missingId;
      }

      id = R.id.picker_two;
      NumberPicker pickerTwo = ViewBindings.findChildViewById(rootView, id);
      if (pickerTwo == null) {
        break missingId;
      }

      id = R.id.picker_three;
      NumberPicker pickerThree = ViewBindings.findChildViewById(rootView, id);
      if (pickerThree == null) {
        break missingId;
      }

      id = R.id.btn_action;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // switch_ is exposed as reminderSwitch; toolbar below must exist but is not kept.
      id = R.id.switch_;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_remind;
      BoldTextView titleRemind = ViewBindings.findChildViewById(rootView, id);
      if (titleRemind == null) {
        break missingId;
      }

      id = R.id.list_reminder;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityRecordMoodReminderBinding((ConstraintLayout) rootView, iconImage,
          pickerOne, pickerTwo, pickerThree, shimmerLayout, switch1, contentLayout, recyclerView);
    }
    // Example: if picker_two is absent, id still equals R.id.picker_two, and the message ends with
    // that id's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
