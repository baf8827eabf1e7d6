/*
 * Binds the dialog_common_bottom_tips2 layout to typed fields for its icon and four text views.
 * The inflate methods build the tree and pass its root to bind. bind searches beneath that root
 * for six ids in order and either builds the binding or throws a NullPointerException that names
 * the first id it could not find. Nothing is cached between calls, so every call to bind makes a
 * fresh lookup over the given tree.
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

public final class DialogCommonBottomTips2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the view with id title_t_v.
   */
  @NonNull
  public final BoldTextView titleTV;

  /**
   * Holds the view with id text; a plain AppCompatTextView rather than one of the bold or thin
   * widgets.
   */
  @NonNull
  public final AppCompatTextView text;

  /**
   * Holds the view with id second_t_v.
   */
  @NonNull
  public final BoldTextView secondTV;

  /**
   * Holds the view with id button_t_v.
   */
  @NonNull
  public final BoldTextView buttonTV;

  public DialogCommonBottomTips2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull BoldTextView titleTV,
      @NonNull AppCompatTextView text, @NonNull BoldTextView secondTV,
      @NonNull BoldTextView buttonTV) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleTV = titleTV;
    this.text = text;
    this.secondTV = secondTV;
    this.buttonTV = buttonTV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomTips2Binding inflate(@NonNull LayoutInflater inflater) {
    // Neither a parent nor attachment is used, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomTips2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, if non-null, is used only to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.dialog_common_bottom_tips2, parent, false);
    if (attachToParent) {
      // This throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomTips2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_content is required, and a missing one fails the bind, but the view is only checked and
      // then dropped.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.icon;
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
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.second_t_v;
      BoldTextView secondTV = ViewBindings.findChildViewById(rootView, id);
      if (secondTV == null) {
        break missingId;
      }

      id = R.id.button_t_v;
      BoldTextView buttonTV = ViewBindings.findChildViewById(rootView, id);
      if (buttonTV == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException after
      // all six lookups have passed.
      return new DialogCommonBottomTips2Binding((ConstraintLayout) rootView, icon, titleTV, text,
          secondTV, buttonTV);
    }
    // Reached only by a break, with id naming the lookup that failed. For example, a tree without
    // button_t_v ends here with id set to R.id.button_t_v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
