/*
 * Binds the dialog_common_tips layout to four text-view fields under a ConstraintLayout root.
 * Callers inflate through one of the inflate methods, which pass the new root to bind, or call
 * bind directly on an existing tree. bind checks six ids in order, two of them only for presence,
 * and throws a NullPointerException with the resource name of the first id that is missing. On
 * success, the constructor stores the root and the four kept views.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogCommonTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view with id title_t_v.
   */
  @NonNull
  public final BoldTextView titleTV;

  /**
   * Holds the view with id text, typed as AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView secondTV;

  /**
   * Holds the view with id second_t_v.
   */
  @NonNull
  public final BoldTextView textTV;

  /**
   * Holds the view with id button_t_v.
   */
  @NonNull
  public final BoldTextView button;

  public DialogCommonTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView titleTV, @NonNull AppCompatTextView secondTV,
      @NonNull BoldTextView textTV, @NonNull BoldTextView button) {
    this.rootView = rootView;
    this.titleTV = titleTV;
    this.secondTV = secondTV;
    this.textTV = textTV;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root from bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; parent, when non-null, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_common_tips, parent, false);
    // Calling this with attachToParent true and a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_content and iv_bg are required for bind to succeed but are dropped afterward, so the
      // binding offers no reference to either.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_t_v;
      BoldTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.text;
      // The view under id text is stored as secondTV.
      AppCompatTextView secondTV = ViewBindings.findChildViewById(rootView, id);
      if (secondTV == null) {
        break missingId;
      }

      id = R.id.second_t_v;
      // The view under second_t_v is stored as textTV.
      BoldTextView textTV = ViewBindings.findChildViewById(rootView, id);
      if (textTV == null) {
        break missingId;
      }

      id = R.id.button_t_v;
      BoldTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // checks.
      return new DialogCommonTipsBinding((ConstraintLayout) rootView, titleTV, secondTV, textTV,
          button);
    }
    // Reached only from a break, so id is the lookup that returned null, for example
    // R.id.cl_content when the content container is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
