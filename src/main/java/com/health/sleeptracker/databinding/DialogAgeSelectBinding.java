/*
 * Gives typed access to a dialog layout with a ConstraintLayout root that holds a DateTimePicker
 * and two BoldTextView labels, kept as confirm and cancel text. inflate builds the view tree from
 * the numeric layout resource, optionally attaches it to parent, and passes the root to bind. bind
 * looks up the picker first and then the two labels, and it stops at the first one that is absent
 * by throwing a NullPointerException.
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

import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogAgeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final BoldTextView confirmText;

  @NonNull
  public final DateTimePicker datePicker;

  public DialogAgeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTimePicker datePicker, @NonNull BoldTextView confirmText,
      @NonNull BoldTextView cancelText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself, not parent, reaches bind; parent only
    // shapes the layout parameters.
    View root = inflater.inflate(2131624464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgeSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131429917;
      // A null result breaks out of the labeled block, so the label lookups are skipped and id
      // keeps the picker's value for the message.
      DateTimePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = 2131430727;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131430984;
      BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The picker comes before the labels in the constructor. confirmText and cancelText share a
      // type, so swapping them here would still compile and would silently exchange the two views.
      return new DialogAgeSelectBinding((ConstraintLayout) rootView, datePicker, confirmText,
          cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
