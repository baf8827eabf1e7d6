/*
 * Builds a binding for the shareable BMI level layout, holding the root plus a container, two text
 * views and a level view. inflate creates the tree, optionally attaches it to a parent, then
 * delegates to bind. bind checks five child IDs in a fixed order and stores four of them. It fails
 * with a NullPointerException naming the first ID not found beneath the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.main.record.widget.LevelView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBmiValueLevelShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ThinTextView primaryText;

  @NonNull
  public final ThinTextView secondaryText;

  @NonNull
  public final LevelView levelView;

  /**
   * Keeps the exact view instances handed over by bind; nothing is copied or looked up again here.
   */
  public LayoutBmiValueLevelShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull ThinTextView primaryText,
      @NonNull ThinTextView secondaryText, @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiValueLevelShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmiValueLevelShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With a non-null parent it only borrows that
    // parent's layout params; addView below performs any attaching.
    View root = inflater.inflate(2131624803, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmiValueLevelShareBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip to the error path below. id is always set just before
    // each search, so it identifies the child that was not found.
    missingId: {
      id = 2131429383;
      // Lookups cover descendants only, never the root view itself.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131430717;
      ThinTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131430841;
      ThinTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = 2131431006;
      // Checked for presence only; a layout without this ID cannot be bound.
      AppCompatTextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = 2131431174;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so an inflated root of another type throws
      // ClassCastException here.
      return new LayoutBmiValueLevelShareBinding((ConstraintLayout) rootView, containerLayout,
          primaryText, secondaryText, levelView);
    }
    // getResourceName gives the readable name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
