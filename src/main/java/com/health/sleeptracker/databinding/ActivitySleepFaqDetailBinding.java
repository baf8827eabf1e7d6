/*
 * Binds a screen holding a list inside a SwipeRefreshLayout, together with two included
 * sub-layouts that each have their own binding class. bind checks six children in a fixed order
 * and builds nested bindings for both included roots. Only one nested binding is kept, so callers
 * reach its views through noNetworkBinding. As in the other bindings, the first absent id stops
 * bind with a NullPointerException that names that resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySleepFaqDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A nested binding rather than a view, built in bind from the included child.
   */
  @NonNull
  public final LayoutCommonNoNetworkBinding noNetworkBinding;

  public ActivitySleepFaqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LayoutCommonNoNetworkBinding noNetworkBinding) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.noNetworkBinding = noNetworkBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attaching is requested, parent must be non-null.
    View root = inflater.inflate(2131624073, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepFaqDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427895;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429945;
      // Stored in the recyclerView field despite the different local name.
      RecyclerView recyclerViewFaqDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFaqDetail == null) {
        break missingId;
      }

      id = 2131430162;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = 2131431198;
      View layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }
      // The nested binding is built and dropped; if it throws, this bind throws as well.
      LayoutCommonNoContentBinding.bind(layoutNoContent);

      // This lookup runs only after the previous child passed, so when both included roots are
      // absent, the earlier id is the one reported.
      id = 2131431199;
      View layoutNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoNetwork == null) {
        break missingId;
      }
      // Kept, unlike the previous nested binding, and passed to the constructor as
      // noNetworkBinding.
      LayoutCommonNoNetworkBinding noNetworkBinding = LayoutCommonNoNetworkBinding.bind(layoutNoNetwork);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ActivitySleepFaqDetailBinding((ConstraintLayout) rootView, relativeLayout,
          imageView, recyclerViewFaqDetail, swipeRefreshLayout, noNetworkBinding);
    }
    // Reached only through a break, with id naming the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
