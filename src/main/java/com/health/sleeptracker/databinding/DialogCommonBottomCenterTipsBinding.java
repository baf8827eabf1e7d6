/*
 * Wraps the inflated dialog_common_bottom_center_tips layout and gives callers typed references to
 * its child views. Both inflate methods end in bind, and callers that already hold an inflated
 * view can call bind directly. bind resolves each required child by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names that id. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the tree it was built
 * from.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogCommonBottomCenterTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the view with id title_t_v.
   */
  @NonNull
  public final BoldTextView primaryText;

  /**
   * Holds the view with id text, typed as ThinTextView.
   */
  @NonNull
  public final ThinTextView secondaryText;

  /**
   * Holds the view with id second_t_v.
   */
  @NonNull
  public final BoldTextView tertiaryText;

  /**
   * Holds the view with id button_t_v.
   */
  @NonNull
  public final BoldTextView quaternaryText;

  public DialogCommonBottomCenterTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull BoldTextView primaryText,
      @NonNull ThinTextView secondaryText, @NonNull BoldTextView tertiaryText,
      @NonNull BoldTextView quaternaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the view given to bind, cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomCenterTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomCenterTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A non-null parent still supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_common_bottom_center_tips, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomCenterTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_content must be present for bind to succeed, but the found view is not stored in the
      // binding.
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
      BoldTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.text;
      ThinTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.second_t_v;
      BoldTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.button_t_v;
      BoldTextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new DialogCommonBottomCenterTipsBinding((ConstraintLayout) rootView, icon,
          primaryText, secondaryText, tertiaryText, quaternaryText);
    }
    // This line is reached only through a break, so id still holds the failed lookup. A missing
    // icon, for example, gives a message ending in a resource name of the form
    // "<package>:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
