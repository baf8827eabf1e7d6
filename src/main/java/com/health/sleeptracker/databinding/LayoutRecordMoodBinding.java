/*
 * Binds a layout rooted in a ConstraintLayout that nests an included mood item and shows a text
 * view. bind finds the item's view, wraps it in its own ItemRecordMoodBinding, and then checks two
 * more text ids. It stores the nested binding and the first text. The second text must exist but
 * is not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemRecordMoodBinding moodItem;

  @NonNull
  public final TextView moodText;

  public LayoutRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRecordMoodBinding moodItem, @NonNull TextView moodText) {
    this.rootView = rootView;
    this.moodItem = moodItem;
    this.moodText = moodText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after an unattached inflate, so bind always receives
    // the inflated root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131624934, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordMoodBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131428543;
      View moodItem = ViewBindings.findChildViewById(rootView, id);
      if (moodItem == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so any exception it raises
      // surfaces ahead of a missing-text error.
      ItemRecordMoodBinding binding_moodItem = ItemRecordMoodBinding.bind(moodItem);

      id = 2131430442;
      TextView moodText = ViewBindings.findChildViewById(rootView, id);
      if (moodText == null) {
        break missingId;
      }

      // Presence check only; this text view is not passed to the constructor.
      id = 2131430652;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new LayoutRecordMoodBinding((ConstraintLayout) rootView, binding_moodItem, moodText);
    }
    // The first failing id is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
