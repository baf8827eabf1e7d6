/*
 * Gives typed access to layout_no_net: an icon, a thin message text and a bold title inside a
 * LinearLayout root. Each child that bind looks up is also stored, so the holder mirrors all three
 * required ids.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutNoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ThinTextView messageText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * The argument order icon, messageText, titleText matches the order in which bind finds them.
   */
  public LayoutNoNetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ThinTextView messageText, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added only by the explicit addView below. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_text;
      ThinTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The titleText field comes from the id no_net_title, so a rename in the layout has to be
      // matched here.
      id = R.id.no_net_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutNoNetBinding((LinearLayout) rootView, icon, messageText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
