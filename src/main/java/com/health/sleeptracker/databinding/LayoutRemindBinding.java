/*
 * Binds the reminder layout: a ConstraintLayout with a row layout, a switch, and title,
 * description and value text views. bind resolves the five children, mapping remindTitleTextView
 * onto titleTextView. It passes them to the constructor in an order that differs from the field
 * order. A missing child raises a NullPointerException whose message holds its resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout remindLayout;

  @NonNull
  public final SwitchCompat remindSwitch;

  @NonNull
  public final BoldTextView titleTextView;

  @NonNull
  public final ThinTextView valueTextView;

  /**
   * Parameter order is remindLayout, remindSwitch, titleTextView, descriptionTextView,
   * valueTextView, which differs from the field order; bind relies on this order.
   */
  public LayoutRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout remindLayout, @NonNull SwitchCompat remindSwitch,
      @NonNull BoldTextView titleTextView, @NonNull TextView descriptionTextView,
      @NonNull ThinTextView valueTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.remindLayout = remindLayout;
    this.remindSwitch = remindSwitch;
    this.titleTextView = titleTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind; attachToParent true then
    // calls addView, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The row layout is checked first, so it is the one reported when it and any later view are
      // both absent.
      id = R.id.remindLayout;
      LinearLayout remindLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.remindSwitch;
      SwitchCompat remindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (remindSwitch == null) {
        break missingId;
      }

      // The id has a remind prefix that the field lacks; renaming either side must keep this
      // mapping.
      id = R.id.remindTitleTextView;
      BoldTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // Checked last, so valueTextView is named in the exception only when the other four were all
      // found.
      id = R.id.valueTextView;
      ThinTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutRemindBinding((ConstraintLayout) rootView, remindLayout, remindSwitch,
          titleTextView, descriptionTextView, valueTextView);
    }
    // If the id is unknown to these resources, getResourceName throws Resources.NotFoundException
    // rather than reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
