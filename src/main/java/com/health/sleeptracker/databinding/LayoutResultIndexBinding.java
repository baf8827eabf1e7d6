/*
 * Holds typed references to the views of one inflated ConstraintLayout, so callers can reach them
 * without repeated id lookups. inflate builds the view tree from a fixed layout resource and hands
 * it to bind; bind can also be called directly on a tree inflated elsewhere. bind looks up
 * seventeen child ids in a fixed order and builds the binding from ten of them plus the root. The
 * other seven only have to exist. The first child that cannot be found stops bind with a
 * NullPointerException naming that resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.CircleScaleView;

public final class LayoutResultIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final com.ui.basers.widget.ThinTextView textFirst;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelTop;

  @NonNull
  public final com.ui.basers.widget.BoldTextView boldTextValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelMiddle;

  @NonNull
  public final com.ui.basers.widget.BoldTextView boldTextSecondary;

  @NonNull
  public final com.ui.basers.widget.BoldTextView boldTextTertiary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textLabelBottom;

  @NonNull
  public final com.ui.basers.widget.BoldTextView boldTextQuaternary;

  @NonNull
  public final CircleScaleView circleScale;

  /**
   * Stores the given views as they are, with no checks; bind is the path that guarantees each one
   * was found under the same root.
   */
  public LayoutResultIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull com.ui.basers.widget.ThinTextView textFirst,
      @NonNull androidx.appcompat.widget.AppCompatTextView textLabelTop,
      @NonNull com.ui.basers.widget.BoldTextView boldTextValue,
      @NonNull androidx.appcompat.widget.AppCompatTextView textLabelMiddle,
      @NonNull com.ui.basers.widget.BoldTextView boldTextSecondary,
      @NonNull com.ui.basers.widget.BoldTextView boldTextTertiary,
      @NonNull androidx.appcompat.widget.AppCompatTextView textLabelBottom,
      @NonNull com.ui.basers.widget.BoldTextView boldTextQuaternary,
      @NonNull CircleScaleView circleScale) {
    this.rootView = rootView;
    this.group = group;
    this.textFirst = textFirst;
    this.textLabelTop = textLabelTop;
    this.boldTextValue = boldTextValue;
    this.textLabelMiddle = textLabelMiddle;
    this.boldTextSecondary = boldTextSecondary;
    this.boldTextTertiary = boldTextTertiary;
    this.textLabelBottom = textLabelBottom;
    this.boldTextQuaternary = boldTextQuaternary;
    this.circleScale = circleScale;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for that container.
    // Attaching is false here so that inflate returns the new root rather than the parent, and the
    // addView below does the attaching.
    View root = inflater.inflate(2131624952, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required child fails right after
    // inflation.
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428480;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // imageLeft, indexLeft, indexMiddle and indexRight are required but not stored, so removing
      // any of them from the layout still makes bind throw.
      id = 2131429101;
      com.google.android.material.imageview.ShapeableImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131429334;
      RelativeLayout indexLeft = ViewBindings.findChildViewById(rootView, id);
      if (indexLeft == null) {
        break missingId;
      }

      id = 2131429348;
      RelativeLayout indexMiddle = ViewBindings.findChildViewById(rootView, id);
      if (indexMiddle == null) {
        break missingId;
      }

      id = 2131429355;
      RelativeLayout indexRight = ViewBindings.findChildViewById(rootView, id);
      if (indexRight == null) {
        break missingId;
      }

      id = 2131430744;
      com.ui.basers.widget.ThinTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      // textFirstUnit, like textSecondaryUnit and textQuaternaryUnit later, is checked for
      // presence only and then dropped.
      id = 2131430745;
      com.ui.basers.widget.ThinTextView textFirstUnit = ViewBindings.findChildViewById(rootView, id);
      if (textFirstUnit == null) {
        break missingId;
      }

      id = 2131430806;
      androidx.appcompat.widget.AppCompatTextView textLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (textLabelTop == null) {
        break missingId;
      }

      id = 2131430807;
      com.ui.basers.widget.BoldTextView boldTextValue = ViewBindings.findChildViewById(rootView, id);
      if (boldTextValue == null) {
        break missingId;
      }

      id = 2131430850;
      androidx.appcompat.widget.AppCompatTextView textLabelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (textLabelMiddle == null) {
        break missingId;
      }

      id = 2131430851;
      com.ui.basers.widget.BoldTextView boldTextSecondary = ViewBindings.findChildViewById(rootView, id);
      if (boldTextSecondary == null) {
        break missingId;
      }

      id = 2131430854;
      com.ui.basers.widget.BoldTextView textSecondaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryUnit == null) {
        break missingId;
      }

      id = 2131430855;
      com.ui.basers.widget.BoldTextView boldTextTertiary = ViewBindings.findChildViewById(rootView, id);
      if (boldTextTertiary == null) {
        break missingId;
      }

      id = 2131430892;
      androidx.appcompat.widget.AppCompatTextView textLabelBottom = ViewBindings.findChildViewById(rootView, id);
      if (textLabelBottom == null) {
        break missingId;
      }

      id = 2131430893;
      com.ui.basers.widget.BoldTextView boldTextQuaternary = ViewBindings.findChildViewById(rootView, id);
      if (boldTextQuaternary == null) {
        break missingId;
      }

      id = 2131431006;
      com.ui.basers.widget.BoldTextView textQuaternaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (textQuaternaryUnit == null) {
        break missingId;
      }

      // circleScale is the last lookup; only when every lookup succeeds does control reach the
      // return, skipping the failure path below.
      id = 2131431149;
      CircleScaleView circleScale = ViewBindings.findChildViewById(rootView, id);
      if (circleScale == null) {
        break missingId;
      }

      // The cast assumes the root is itself a ConstraintLayout. A root of another type fails here
      // with a ClassCastException, after every child lookup has succeeded.
      return new LayoutResultIndexBinding((ConstraintLayout) rootView, group, textFirst,
          textLabelTop, boldTextValue, textLabelMiddle, boldTextSecondary, boldTextTertiary,
          textLabelBottom, boldTextQuaternary, circleScale);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if group is
    // found but imageLeft is not, id is imageLeft's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
