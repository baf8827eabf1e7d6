/*
 * Binds a dialog layout with a ConstraintLayout root and exposes its icon, title and first tip as
 * typed fields. bind checks six children by id in a fixed order. Three of them, a content layout,
 * a tap-to-dismiss image and a second tip, are required but not kept. The first absent child is
 * named in the thrown exception.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogRecognitionPerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final AppCompatTextView dialogTitle;

  @NonNull
  public final TextView tip1;

  /**
   * Unlike the field order, tip1 is the first parameter and the root the last; bind passes its
   * arguments in this order and direct callers must too.
   */
  public DialogRecognitionPerBinding(@NonNull TextView tip1,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatTextView dialogTitle,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dialogIcon = dialogIcon;
    this.dialogTitle = dialogTitle;
    this.tip1 = tip1;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognitionPerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognitionPerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned. It is added to the parent
    // by hand only when attachToParent is true.
    View root = inflater.inflate(2131624504, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognitionPerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428162;
      // content must exist but is not stored, and the field of the same name in other bindings is
      // unrelated to this lookup.
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The cast happens right after the first lookup, before the others. A layout with another
      // root type therefore throws ClassCastException even when later children are also missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131429031;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = 2131429074;
      AppCompatImageView dialogTapToDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogTapToDismiss == null) {
        break missingId;
      }

      id = 2131430901;
      AppCompatTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = 2131430979;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      // tip2 is required here but dropped. Its id is the same literal DialogScoreGuideBinding
      // looks up as bottomTip.
      id = 2131431006;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      // root is the cast rootView, so getRoot returns the very object bind received.
      return new DialogRecognitionPerBinding(tip1, dialogIcon, dialogTitle, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
