/*
 * Binds a tip layout with a ConstraintLayout root, keeping a bold title view and a content
 * TextView. The inflate overloads inflate the resource and forward the root to bind. bind checks
 * each required child in a fixed order and throws a NullPointerException with the first missing
 * child's resource name. The constructor takes contentText first, unlike the field order, and bind
 * follows that signature.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutSleepTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TextView contentText;

  /**
   * The parameter order differs from the field order. Swapping contentText and titleText would not
   * compile, because a plain TextView cannot fill the BoldTextView slot.
   */
  public LayoutSleepTipBinding(@NonNull TextView contentText, @NonNull ConstraintLayout rootView,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attachment is the separate addView
    // step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sleep_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to the id being searched, and the code after the block
    // reports that id.
    missingId: {
      id = 2131427997;
      // Stored as the titleText field, so it has to be a BoldTextView in the layout for the
      // field's type to hold.
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131429074;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = 2131430739;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131430881;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, content first. The cast requires a
      // ConstraintLayout root.
      return new LayoutSleepTipBinding(contentText, (ConstraintLayout) rootView, titleText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
