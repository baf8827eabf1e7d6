/*
 * Gives typed access to the views of the layout_dream layout, a ConstraintLayout root holding a
 * RecyclerView and two BoldTextViews. Both inflate overloads funnel into bind, which finds each
 * child by id and builds the binding only when all three exist.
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

public final class LayoutDreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView titleView;

  @NonNull
  public final BoldTextView subtitleView;

  public LayoutDreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView titleView,
      @NonNull BoldTextView subtitleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the inflated root itself. A non-null
    // parent only lends its layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_dream, parent, false);
    // With attachToParent true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDreamBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves id naming the
    // first missing view, checked in the order recyclerView, titleView, subtitleView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      BoldTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      BoldTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutDreamBinding((ConstraintLayout) rootView, recyclerView, titleView,
          subtitleView);
    }
    // Turns the numeric id into its package:type/name resource name so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
