/*
 * Maps an inflated ConstraintLayout-rooted layout to eleven final fields: the root, two image
 * views, four text views and four plain View references. inflate builds the tree from a fixed
 * layout resource, attaches it to a parent on request and passes it to bind. bind resolves every
 * child by id in a fixed sequence and constructs the binding only when none is missing; the first
 * absent child ends the sequence with a NullPointerException that names its resource.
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

import com.ui.basers.widget.BoldTextView;
import com.health.sleeptracker.R;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBadgeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBadge;

  @NonNull
  public final ThinTextView txtCount;

  @NonNull
  public final BoldTextView txtRate;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public LayoutBadgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBadge, @NonNull ThinTextView txtCount,
      @NonNull BoldTextView txtRate, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull AppCompatImageView iconView, @NonNull TextView labelText, @NonNull TextView valueText) {
    // Fields are stored without checks; their @NonNull contract rests on bind reaching this
    // constructor only after all lookups succeed, and the order of these assignments has no
    // effect.
    this.rootView = rootView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconView = iconView;
    this.imgBadge = imgBadge;
    this.txtCount = txtCount;
    this.txtRate = txtRate;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // own root rather than the parent, and bind below receives the right view; the later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131624797, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBadgeViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the labeled block it identifies
    // the child that was null, for example view3's id if view1 and view2 were found but view3 was
    // not.
    int id;
    missingId: {
      id = 2131428855;
      AppCompatImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = 2131430415;
      ThinTextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = 2131430538;
      BoldTextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = 2131431085;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131431096;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131431113;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = 2131431125;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast runs only after all ten children are found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Arguments go by position, and four View and two TextView parameters could be swapped
      // without a compile error, so this list must match the constructor's parameter order.
      return new LayoutBadgeViewBinding((ConstraintLayout) rootView, imgBadge, txtCount, txtRate,
          view1, view2, view3, view4, iconView, labelText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
