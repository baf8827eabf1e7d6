/*
 * Builds a holder for the views of the dialog_notice_guide layout. The holder keeps the root
 * ConstraintLayout and two AppCompatTextView titles. The usual path is inflate to bind: inflate
 * creates the view tree, adds it to a parent on request, and passes the root to bind. bind
 * confirms that nine required children exist before it builds the holder. Seven of those children,
 * the images and two BoldTextView texts, are checked but not kept, so the layout must still
 * contain them. The holder has no mutable state; the constructor sets each final field once.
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
import com.health.sleeptracker.ui.widget.ImageViewCrop;
import com.ui.basers.widget.BoldTextView;

public final class DialogNoticeGuideBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, and getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvFirstItemTitle;

  @NonNull
  public final AppCompatTextView tvSecondItemTitle;

  public DialogNoticeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvFirstItemTitle, @NonNull AppCompatTextView tvSecondItemTitle) {
    this.rootView = rootView;
    this.tvFirstItemTitle = tvFirstItemTitle;
    this.tvSecondItemTitle = tvSecondItemTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the returned root has no layout params from a container, and the caller
   * must attach it.
   */
  @NonNull
  public static DialogNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent. The root is added
    // by hand below, so bind always receives the layout's own top view. When a parent is given, it
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_notice_guide, parent, false);
    // A true flag needs a non-null parent; the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.clContent;
      // clContent is looked up only as a guard; it is dropped after the check, but a layout
      // without it still fails to bind.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivFirstItemImage1;
      ShapeableImageView ivFirstItemImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItemImage1 == null) {
        break missingId;
      }

      id = R.id.ivFirstItemImage2;
      ShapeableImageView ivFirstItemImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItemImage2 == null) {
        break missingId;
      }

      id = R.id.ivFirstItemImage3;
      ShapeableImageView ivFirstItemImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstItemImage3 == null) {
        break missingId;
      }

      id = R.id.ivSecondImage;
      ImageViewCrop ivSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      BoldTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvFirstItemTitle;
      AppCompatTextView tvFirstItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstItemTitle == null) {
        break missingId;
      }

      id = R.id.tvSecondItemTitle;
      AppCompatTextView tvSecondItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondItemTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups pass. A root of another
      // type then throws ClassCastException instead of the missing-view error.
      return new DialogNoticeGuideBinding((ConstraintLayout) rootView, tvFirstItemTitle,
          tvSecondItemTitle);
    }
    // This line is reached only through a break, so id still holds the last ID tried.
    // getResourceName turns it into the package:type/entry form, for example
    // com.health.sleeptracker:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
