/*
 * Wraps the dialog_notice_confirm layout, a confirmation dialog with a cropped image, title,
 * message and positive and negative buttons. inflate creates the tree and bind checks eight
 * required ids in a fixed order. bind keeps five of the views found, plus the ConstraintLayout
 * root. closeImage, layoutButton and label_text must be present but are not stored. The first
 * missing id ends bind with a NullPointerException that names it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.ImageViewCrop;
import com.ui.basers.widget.BoldTextView;

public final class DialogNoticeConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as ImageViewCrop, so the view under id cropImage must be that class for assignment to
   * work.
   */
  @NonNull
  public final ImageViewCrop cropImage;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView messageText;

  /**
   * Both buttons are AppCompatTextView instances, found under the ids positive_button and
   * negative_button.
   */
  @NonNull
  public final AppCompatTextView positiveButton;

  @NonNull
  public final AppCompatTextView negativeButton;

  public DialogNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageViewCrop cropImage, @NonNull BoldTextView titleText,
      @NonNull BoldTextView messageText, @NonNull AppCompatTextView positiveButton,
      @NonNull AppCompatTextView negativeButton) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // still using parent for layout params.
    View root = inflater.inflate(R.layout.dialog_notice_confirm, parent, false);
    // A true flag with a null parent would reach addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always carries the id being tried, so a break reports the first missing view, and later
    // ids are not checked.
    missingId: {
      // The close image, button row and label text are checked like the kept views; a layout
      // without any of them fails here even though the result does not hold them.
      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageViewCrop cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.layoutButton;
      LinearLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.label_text;
      BoldTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      BoldTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.negative_button;
      AppCompatTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new DialogNoticeConfirmBinding((ConstraintLayout) rootView, cropImage, titleText,
          messageText, positiveButton, negativeButton);
    }
    // Turns the recorded id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
