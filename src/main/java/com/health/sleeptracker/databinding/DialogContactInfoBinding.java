/*
 * Binds the dialog_contact_info layout, whose FrameLayout root is exposed twice: as rootView and
 * as fl. The inflate methods inflate the layout and defer to bind. bind looks up l, iv_bg,
 * tvContent, tvName, tvValue and v_line in order and fails with a NullPointerException naming the
 * first one that is missing. It casts the root to FrameLayout partway through, and that cast
 * throws ClassCastException before the later lookups run if the root is another type.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogContactInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view with id l.
   */
  @NonNull
  public final ConstraintLayout l;

  /**
   * Holds the root FrameLayout itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout fl;

  /**
   * Holds the view with id iv_bg.
   */
  @NonNull
  public final AppCompatImageView iv;

  /**
   * Holds the view with id tvContent, typed as ThinTextView.
   */
  @NonNull
  public final ThinTextView tvTitle;

  /**
   * Holds the view with id tvValue.
   */
  @NonNull
  public final BoldTextView tvValue;

  /**
   * Holds the view with id v_line.
   */
  @NonNull
  public final View vLine1;

  public DialogContactInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout l,
      @NonNull FrameLayout fl, @NonNull AppCompatImageView iv, @NonNull ThinTextView tvTitle,
      @NonNull BoldTextView tvValue, @NonNull View vLine1) {
    this.rootView = rootView;
    this.l = l;
    this.fl = fl;
    this.iv = iv;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root, which is also stored in fl.
    return rootView;
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent shapes layout params only, and any attaching
    // happens below.
    View root = inflater.inflate(R.layout.dialog_contact_info, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.l;
      ConstraintLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // The root is cast once l has been found, so a root of another type fails here with
      // ClassCastException before iv_bg is checked.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.iv_bg;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tvName is required, and its absence ends the bind, but the found view is not passed to the
      // constructor.
      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      BoldTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // fl goes in as both rootView and fl, so the two fields refer to one object.
      return new DialogContactInfoBinding(fl, l, fl, iv, tvTitle, tvValue, vLine1);
    }
    // Reached only by a break, with id naming the failed lookup; a tree missing v_line, for
    // example, reports R.id.v_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
