/*
 * Binds the layout_picker_ymdhm_ampm layout, whose root must hold six NumberPickers: ampm, day,
 * hour, minute, month and year. inflate creates the tree and optionally attaches it, then hands it
 * to bind. bind checks each picker ID in turn and stops at the first absent one. Only the
 * ConstraintLayout root is kept on the binding, so the pickers themselves are not fields.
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

public final class LayoutPickerYmdhmAmpmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerYmdhmAmpmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerYmdhmAmpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerYmdhmAmpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching applies its layout params yet leaves the returned view as
    // the layout root for bind.
    View root = inflater.inflate(R.layout.layout_picker_ymdhm_ampm, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerYmdhmAmpmBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // IDs are checked in the order ampm, day, h, m, month, year. With only monthPicker and
      // yearPicker missing, the first four lookups pass and the exception names monthPicker.
      id = R.id.ampmPicker;
      NumberPicker ampmPicker = ViewBindings.findChildViewById(rootView, id);
      if (ampmPicker == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.hPicker;
      NumberPicker hPicker = ViewBindings.findChildViewById(rootView, id);
      if (hPicker == null) {
        break missingId;
      }

      id = R.id.mPicker;
      NumberPicker mPicker = ViewBindings.findChildViewById(rootView, id);
      if (mPicker == null) {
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

      return new LayoutPickerYmdhmAmpmBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the int ID into the full package:id/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
