/*
 * Binds the white noise item layout. The two inflate overloads build
 * R.layout.item_home_white_noise_view, add it to a parent only when asked, and pass the root to
 * bind. bind looks up six required children by id in a fixed order and throws as soon as one is
 * absent. When all are present, it wraps the root as a ConstraintLayout and keeps contentFrame.
 * getRoot returns that same root for placing in a hierarchy.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;

public final class ItemHomeWhiteNoiseViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found under R.id.contentFrame. It is checked first in bind, but it is stored only after
   * the five later lookups also succeed.
   */
  @NonNull
  public final FrameLayout contentFrame;

  public ItemHomeWhiteNoiseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWhiteNoiseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWhiteNoiseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching with true would return the parent, so
    // addView is done separately and bind always gets the item root.
    View root = inflater.inflate(R.layout.item_home_white_noise_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWhiteNoiseViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it naming the first missing child. For
    // example, if contentFrame and ic_cover exist but iv_arrow does not, the message names
    // iv_arrow and iv_lock is never checked.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ic_cover;
      CoverShimmerView icCover = ViewBindings.findChildViewById(rootView, id);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemHomeWhiteNoiseViewBinding((ConstraintLayout) rootView, contentFrame);
    }
    // Reached only through a break. The stored id is turned into its resource name so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
