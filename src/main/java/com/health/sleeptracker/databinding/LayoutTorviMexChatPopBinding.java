/*
 * Wraps the layout_ai_doctor_chat_pop view tree, whose root is a FrameLayout, in a holder that
 * keeps only that root. bind requires a close text view and then an open text view. If one is
 * missing, it throws a NullPointerException with that view's resource name; neither view is kept
 * as a field. inflate feeds the newly created tree to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutTorviMexChatPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutTorviMexChatPopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorviMexChatPopBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's ID.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // This root must be a FrameLayout, unlike the ConstraintLayout roots cast in the other
      // bindings; any other type throws ClassCastException.
      return new LayoutTorviMexChatPopBinding((FrameLayout) rootView);
    }
    // If tv_close is absent, tv_open is never looked up and the message names tv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
