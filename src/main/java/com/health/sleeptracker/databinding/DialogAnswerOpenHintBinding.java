/*
 * Binds a hint dialog layout with a FrameLayout root to typed references for a hint image, a
 * LinearLayoutCompat content area and a confirm label. inflate builds the view tree from the
 * numeric layout resource, optionally adds it to parent, and passes the root to bind. bind checks
 * each child it looks up in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Only when the full layout matches does it return a binding, whose fields then
 * never change.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class DialogAnswerOpenHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BoldTextView confirmText;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  public DialogAnswerOpenHintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView hintImage, @NonNull LinearLayoutCompat contentLayout,
      @NonNull BoldTextView confirmText) {
    this.rootView = rootView;
    this.confirmText = confirmText;
    this.hintImage = hintImage;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerOpenHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerOpenHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root rather than parent.
    View root = inflater.inflate(2131624469, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerOpenHintBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131428999;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = 2131429000;
      // Both ImageView lookups use distinct IDs; because they share a type, only the ID decides
      // that this one becomes hintImage.
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = 2131429295;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131430700;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430708;
      BoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = 2131430900;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. The constructor takes hintImage,
      // contentLayout and confirmText in that order.
      return new DialogAnswerOpenHintBinding((FrameLayout) rootView, hintImage, contentLayout,
          confirmText);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
