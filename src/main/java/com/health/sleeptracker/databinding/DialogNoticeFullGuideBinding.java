/*
 * Wraps the dialog_notice_full_guide layout. inflate builds the tree and bind requires six ids in
 * order, then keeps only the content and footer text views alongside the ConstraintLayout root.
 * buttonLayout, notice_image, guide_title and tertiary_text must be present for bind to return but
 * are not stored. The first missing id ends bind with a NullPointerException naming it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogNoticeFullGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id content_text; callers set the guide body here.
   */
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView footerText;

  public DialogNoticeFullGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeFullGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeFullGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root that bind must search, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_notice_full_guide, parent, false);
    // Attaching calls addView on parent, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeFullGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first id that was not found;
    // for example, a missing guide_title is reported and content_text is never tried.
    missingId: {
      id = R.id.buttonLayout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.notice_image;
      ShapeableImageView noticeImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeImage == null) {
        break missingId;
      }

      id = R.id.guide_title;
      BoldTextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      BoldTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new DialogNoticeFullGuideBinding((ConstraintLayout) rootView, contentText,
          footerText);
    }
    // Converts the failing id into package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
