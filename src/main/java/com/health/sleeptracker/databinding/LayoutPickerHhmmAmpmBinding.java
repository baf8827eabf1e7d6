/*
 * Binds the layout_picker_hhmm_ampm layout after confirming that it holds three NumberPickers,
 * with IDs ampmPicker, hPicker and mPicker. inflate builds the view tree and optionally attaches
 * it, then leaves validation to bind. Only the ConstraintLayout root is stored. The pickers are
 * confirmed present but are not kept as fields.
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

public final class LayoutPickerHhmmAmpmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmAmpmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params here, and attaching is deferred so the inflated
    // root itself is what bind checks.
    View root = inflater.inflate(R.layout.layout_picker_hhmm_ampm, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmAmpmBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // IDs are checked in the order ampm, h, m, so a layout missing hPicker and mPicker reports
      // hPicker.
      id = R.id.ampmPicker;
      NumberPicker ampmPicker = ViewBindings.findChildViewById(rootView, id);
      if (ampmPicker == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutPickerHhmmAmpmBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
