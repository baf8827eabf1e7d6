/*
 * Binds a no-network layout, keeping its FrameLayout root and three text views. It also stores the
 * root a second time as containerLayout. inflate creates the layout and passes it to bind. bind
 * casts the root first, then looks up four children in a fixed order: an image that is required
 * but not stored, followed by the three text views. The first child not found produces a
 * NullPointerException naming its resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCommonNoNetworkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView; bind passes the cast root for both fields.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView actionText;

  public LayoutCommonNoNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView messageText, @NonNull AppCompatTextView actionText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here, so the layout root is what gets returned.
    View root = inflater.inflate(2131624808, parent, false);
    // Throws a NullPointerException in addView if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookups, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child is reported.
      FrameLayout containerLayout = (FrameLayout) rootView;

      // id is set before each search, so a break leaves it naming the child that failed.
      id = 2131429113;
      // The image must exist below the root, or bind throws.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131430889;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430936;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131431005;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // Reached only once all four children are found.
      return new LayoutCommonNoNetworkBinding((FrameLayout) rootView, containerLayout, titleText,
          messageText, actionText);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
