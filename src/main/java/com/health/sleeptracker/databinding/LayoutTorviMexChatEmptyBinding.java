/*
 * Wraps the layout_ai_doctor_chat_empty view tree in a holder that exposes only its root
 * ConstraintLayout. Before building the holder, bind needs one child to exist: a
 * LottieAnimationView found under R.id.back. Without it bind throws a NullPointerException naming
 * that ID. The view is checked but not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;

public final class LayoutTorviMexChatEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTorviMexChatEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorviMexChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorviMexChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the attach step below stays under this method's control; it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorviMexChatEmptyBinding bind(@NonNull View rootView) {
    // Only one view is required here, so a single check stands in for the labeled block.
    int id = R.id.back;
    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
    if (animationView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new LayoutTorviMexChatEmptyBinding((ConstraintLayout) rootView);
  }
}
