/*
 * Binds the fragment_func_hr layout, exposing the root, a content container and a Lottie animation
 * view. The inflate overloads inflate the layout and hand its root to bind. bind checks content,
 * the animation, duration and title in that order, and builds the binding only when all four
 * exist. Otherwise it throws a NullPointerException naming the first missing view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is non-null once created through inflate or bind.
 */
public final class FragmentFuncHrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView heartAnimation;

  public FragmentFuncHrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LottieAnimationView heartAnimation) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.heartAnimation = heartAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncHrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncHrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the inflated root, not the parent. The parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_func_hr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncHrBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block funnels every failed lookup to one error path, with id holding the ID that
    // was not found.
    missingId: {
      id = 2131428086;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The animation view must be present for bind to succeed, because it is passed on to the
      // constructor.
      id = 2131429478;
      LottieAnimationView heartAnimation = ViewBindings.findChildViewById(rootView, id);
      if (heartAnimation == null) {
        break missingId;
      }

      id = 2131430540;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFuncHrBinding((ConstraintLayout) rootView, content, heartAnimation);
    }
    // The ID that failed is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
