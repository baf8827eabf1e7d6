/*
 * Wraps a hint dialog layout with a ConstraintLayout root and exposes an icon, a title, a message
 * and a confirm label as final fields. inflate builds the tree from the numeric layout resource
 * and delegates to bind. bind checks every child it looks up, in a fixed order, and throws a
 * NullPointerException at the first one not found. A binding is produced only when the whole
 * layout matches, so callers can use its fields without null checks.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class DialogAlarmCloseHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView confirmText;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final BoldTextView titleText;

  public DialogAlarmCloseHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintIcon, @NonNull BoldTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull BoldTextView confirmText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.hintIcon = hintIcon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlarmCloseHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlarmCloseHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached yields the layout root for bind; parent, when given, is used only for
    // layout parameters until addView below.
    View root = inflater.inflate(2131624467, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlarmCloseHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131428162;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428816;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = 2131430393;
      // titleText and confirmText are both BoldTextView, so a layout that exchanged their IDs
      // would still bind; only the ID decides which view goes into which field.
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430431;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131430518;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogAlarmCloseHintBinding((ConstraintLayout) rootView, hintIcon, titleText,
          messageText, confirmText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
