/*
 * Inflates or wraps the white-noise home section and exposes its list and one text view. bind
 * looks up recycler_view, tv_text and tv_title in that order and throws with the name of the first
 * one missing. Otherwise it returns a binding over the ConstraintLayout root with the list and
 * text view. Both inflate overloads pass through bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeWhiteNoiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list found under R.id.recycler_view. It is non-null after bind returns.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Comes from R.id.tv_text, not tv_title. tv_title is required by bind but has no field.
   */
  @NonNull
  public final BoldTextView textView;

  public LayoutHomeWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView textView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so only layout params come from parent. The manual addView needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeWhiteNoiseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_text;
      BoldTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // If the list and tv_text exist but tv_title does not, id is R.id.tv_title when the block
      // breaks, and getResourceName reports it.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The list and text view go in the constructor's
      // order.
      return new LayoutHomeWhiteNoiseBinding((ConstraintLayout) rootView, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
