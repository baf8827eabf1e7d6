/*
 * Binds the date-time dialog layout. inflate loads R.layout.dialog_date_time and hands the root to
 * bind, which verifies five children and keeps four of them: the image, the date-time picker, the
 * title and the confirm text. The surrounding container is required but not kept. bind either
 * returns a holder in which every field is non-null, or throws with the name of the first missing
 * id, so callers never need null checks on these fields.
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
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView confirmText;

  /**
   * Field order here matches the order bind resolves the views, and bind is what guarantees they
   * are non-null.
   */
  public DialogDateTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView,
      @NonNull DateTimePicker picker, @NonNull BoldTextView titleText,
      @NonNull BoldTextView confirmText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.picker = picker;
    this.titleText = titleText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: there is no parent, so the root is left detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attachment is false so that the layout root, not the
    // parent, is what gets bound below.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each null result breaks out of this block. The id variable keeps the last assigned value, so
    // the exception after the block always reports the lookup that failed.
    missingId: {
      id = 2131428162;
      // Checked only for presence; if it is missing, bind throws before the image or picker is
      // even looked up.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131429031;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429917;
      DateTimePicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = 2131430758;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430900;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with a different root element throws
      // ClassCastException here rather than the missing-view exception.
      return new DialogDateTimeBinding((ConstraintLayout) rootView, imageView, picker,
          titleText, confirmText);
    }
    // Runs only after a break and builds a readable message from the resource name of the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
