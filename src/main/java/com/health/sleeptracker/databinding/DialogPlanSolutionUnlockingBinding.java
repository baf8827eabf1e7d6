/*
 * Gives typed access to sixteen views of one inflated dialog layout, so callers do not have to
 * look them up. The inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child by id and throws at the first one that is absent; otherwise it builds the
 * binding through the constructor. Two of the children bind requires are checked but not stored.
 * Every field is assigned once in the constructor and never changes.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogPlanSolutionUnlockingBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final BoldTextView dialogTitle;

  @NonNull
  public final BoldTextView dialogTitle0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final ThinTextView subTitle;

  /** The note line under the options (id boldText2). */
  @NonNull
  public final BoldTextView noteText;

  /**
   * Stores the views as given and does no checks of its own. Only bind guarantees that each
   * argument is a real child of the root, so a direct caller must supply all sixteen non-null
   * views itself.
   */
  public DialogPlanSolutionUnlockingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull LinearLayoutCompat content, @NonNull BoldTextView dialogTitle,
      @NonNull BoldTextView dialogTitle0, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull TextView item6, @NonNull ThinTextView subTitle, @NonNull BoldTextView noteText) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.content = content;
    this.dialogTitle = dialogTitle;
    this.dialogTitle0 = dialogTitle0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.subTitle = subTitle;
  }

  /**
   * Returns the same ConstraintLayout stored at construction, typed as View to satisfy the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater does not apply the layout_ attributes on the root, so the root
   * has no parent-specific layout params until it is added to a container.
   */
  @NonNull
  public static DialogPlanSolutionUnlockingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so the root gets layout params built for it.
   * attachToRoot is always false, so the call returns the layout root and not the parent.
   * Attaching is then done by hand when attachToParent is true, so a null parent can only be used
   * with attachToParent false.
   */
  @NonNull
  public static DialogPlanSolutionUnlockingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624502, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a bind that throws leaves the root already added
    // to the parent.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, and a null result breaks out of the labeled
   * block. That leaves id holding exactly the missing view's id, which the code after the block
   * reports. Reaching the return means all seventeen lookups succeeded. Checks run in the order
   * written, so when several views are missing only the first is named.
   */
  @NonNull
  public static DialogPlanSolutionUnlockingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428816;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428935;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428936;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428937;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131429455;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131430092;
      // ivIcon and actionText are required too but not kept in the binding; removing either
      // of those views from the layout still makes bind throw.
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131430528;
      BoldTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = 2131430572;
      BoldTextView dialogTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle0 == null) {
        break missingId;
      }

      id = 2131430573;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131430574;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131430575;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = 2131430581;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = 2131430582;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = 2131430583;
      TextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = 2131430622;
      ThinTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = 2131431031;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a wrong root type would be.
      return new DialogPlanSolutionUnlockingBinding((ConstraintLayout) rootView, imageView1,
          imageView2, imageView3, imageView4, content, dialogTitle, dialogTitle0, item1, item2,
          item3, item4, item5, item6, subTitle, noteText);
    }
    // getResourceName turns the integer id into its readable package:type/entry name for the
    // message. An id the resources do not know raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException here means the layout lacks a required view, not that an argument
    // was null. The missing view's name is at the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
