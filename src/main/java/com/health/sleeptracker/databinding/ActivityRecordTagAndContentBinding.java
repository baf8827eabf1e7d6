/*
 * Inflates or wraps the record tag-and-content layout and checks that twenty child views are
 * present before it returns a binding. The binding holds only the ConstraintLayout root. Both
 * inflate overloads end in bind. bind tries the child ids in a fixed order and either builds the
 * binding or throws with the resource name of the first id it could not find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.keyboard.KeyboardConstraintLayout;

public final class ActivityRecordTagAndContentBinding implements ViewBinding {
  /**
   * The top of the view tree. getRoot hands back this same instance, so a caller that needs the
   * whole screen uses it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root and does no lookups, so a binding built directly here skips the presence
   * checks that bind performs.
   */
  public ActivityRecordTagAndContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. No container supplies layout params and nothing is
   * attached.
   */
  @NonNull
  public static ActivityRecordTagAndContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTagAndContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. This
    // way inflate returns the layout's own root rather than the parent, which is what bind expects
    // to cast. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_record_tag_and_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTagAndContentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException ahead of every missing-id check.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break out of this labeled block skips the return and lands on the error path below. The
    // block can only be left normally through its return.
    missingId: {
      id = 2131428096;
      // Each lookup is only tested against null, so the order of these steps fixes which id gets
      // reported. If both the first and second ids are missing, the message names the first.
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131428116;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131428309;
      if (((EditText) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131428816;
      if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131428833;
      if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131429167;
      if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131429193;
      if (((KeyboardConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430006;
      if (((RecyclerView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430051;
      if (((NestedScrollView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430110;
      if (((Space) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430225;
      if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430359;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430429;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430442;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430555;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430630;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430639;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430642;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430649;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430656;
      if (((TextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view.
      return new ActivityRecordTagAndContentBinding(root);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
