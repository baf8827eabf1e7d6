/*
 * Binds the dialog_common_bottom_tips layout, checking seven child ids but keeping references to
 * only four children besides the root. The inflate overloads create the view tree and delegate to
 * bind. bind looks up cl_content, iv_bg, icon, title_t_v, text, second_t_v and button_t_v in that
 * order, and the first missing one ends the lookup with a NullPointerException carrying its
 * resource name. A successful bind passes six views to the constructor, which keeps the ones
 * exposed as fields.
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

public final class DialogCommonBottomTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the view with id text.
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

  // The title view is looked up and passed in, but not kept.
  public DialogCommonBottomTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull BoldTextView titleTV,
      @NonNull AppCompatTextView text, @NonNull BoldTextView secondTV,
      @NonNull BoldTextView buttonTV) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.secondTV = secondTV;
    this.buttonTV = buttonTV;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root handed to bind, which was cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static DialogCommonBottomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBottomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only shapes the layout params; attaching happens
    // below if asked.
    View root = inflater.inflate(R.layout.dialog_common_bottom_tips, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBottomTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_content and iv_bg are both required but are checked and then discarded, so removing
      // either from the layout makes every bind fail.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The view found under title_t_v reaches the constructor as titleTV.
      id = R.id.title_t_v;
      BoldTextView firstTV = ViewBindings.findChildViewById(rootView, id);
      if (firstTV == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // seven lookups succeed.
      return new DialogCommonBottomTipsBinding((ConstraintLayout) rootView, icon, firstTV, text,
          secondTV, buttonTV);
    }
    // Reached only by a break from one of the seven checks; id is whichever lookup returned null,
    // such as R.id.iv_bg when the background image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
