/*
 * Binds the layout_picker_hhmm layout, whose root must contain NumberPickers hPicker and mPicker
 * plus a TextView tvMount. The inflate overloads produce the view tree, and bind checks the three
 * children in that order before wrapping the root. The binding stores only the ConstraintLayout
 * root, so the pickers and text view are not fields of it.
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

import com.health.sleeptracker.R;
import com.library.picker.number.NumberPicker;

public final class LayoutPickerHhmmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPickerHhmmBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerHhmmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the returned view as the layout root while still taking
    // parent's layout params.
    View root = inflater.inflate(R.layout.layout_picker_hhmm, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerHhmmBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.tvMount;
      // tvMount is required like the pickers: if it is absent, bind throws even when both pickers
      // were found.
      TextView tvMount = ViewBindings.findChildViewById(rootView, id);
      if (tvMount == null) {
        break missingId;
      }

      return new LayoutPickerHhmmBinding((ConstraintLayout) rootView);
    }
    // The message carries the full resource name, for example the form package:id/tvMount when the
    // text view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
