/*
 * Wraps the layout_picker_date_guide layout in the same way as the plain date picker binding:
 * inflate leads into bind, and bind requires day, month and year NumberPickers under the root. The
 * returned binding exposes only the ConstraintLayout root. A missing picker raises a
 * NullPointerException whose message carries that picker's full resource name.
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
import com.library.picker.number.NumberPicker;

public final class LayoutPickerDateGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerDateGuideBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerDateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerDateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // root is then added below only on request.
    View root = inflater.inflate(R.layout.layout_picker_date_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerDateGuideBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run day, month, year. If both dayPicker and yearPicker were absent, the block
      // breaks here first and the message names dayPicker.
      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new LayoutPickerDateGuideBinding((ConstraintLayout) rootView);
    }
    // getResourceName yields the full form package:id/entry, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
