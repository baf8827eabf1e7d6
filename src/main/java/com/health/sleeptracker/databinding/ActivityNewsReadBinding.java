/*
 * Binds the activity_news_read layout. inflate builds the view tree from that layout and passes
 * its root to bind. bind resolves each child by id and returns an object that holds direct
 * references to them. Required children are checked in a fixed order, from
 * fl_ad_native_banner_container to rl_empty, and the first one absent stops binding with an
 * exception. The five optional lookups are stored as found, and the caller then shows getRoot and
 * works through the fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.EmptyView;

/**
 * Holds the six required child views of activity_news_read, five optional ones, plus the root.
 * bind creates it only after every required lookup has found its view; optional ones may be null.
 */
public final class ActivityNewsReadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * flAdNativeBannerContainer holds the FrameLayout with id fl_ad_native_banner_container, the
   * first required lookup in bind.
   */
  @NonNull
  public final FrameLayout flAdNativeBannerContainer;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgPencil;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rlEmpty is typed as the app's EmptyView and comes from id rl_empty. emptyView below is a plain
   * View from the separate id emptyView.
   */
  @NonNull
  public final EmptyView rlEmpty;

  @Nullable
  public final View emptyView;

  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final AppCompatImageView imageView;

  @Nullable
  public final AppCompatImageView secondImageView;

  /**
   * swipeRefreshLayout and refreshLayout come from two different ids, and bind checks only
   * refreshLayout for presence.
   */
  @Nullable
  public final SwipeRefreshLayout swipeRefreshLayout;

  public ActivityNewsReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNativeBannerContainer, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgPencil, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull EmptyView rlEmpty, @Nullable View emptyView, @Nullable FrameLayout frameLayout, @Nullable AppCompatImageView imageView, @Nullable AppCompatImageView secondImageView, @Nullable SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.secondImageView = secondImageView;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.emptyView = emptyView;
    this.flAdNativeBannerContainer = flAdNativeBannerContainer;
    this.imgBack = imgBack;
    this.imgPencil = imgPencil;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlEmpty = rlEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a root without parent-derived layout params, not
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so bind always receives the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_news_read, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this labeled block jumps past the return to the throw, and id keeps the id
    // that was being looked up.
    missingId: {
      // Because lookups run in this order, the banner container is reported first when several
      // required views are absent.
      id = R.id.fl_ad_native_banner_container;
      FrameLayout flAdNativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdNativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_pencil;
      AppCompatImageView imgPencil = ViewBindings.findChildViewById(rootView, id);
      if (imgPencil == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      EmptyView rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      // The optional lookups come after all required ones have passed, so they never decide the
      // exception message.
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, R.id.secondImageView);
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivityNewsReadBinding((ConstraintLayout) rootView, flAdNativeBannerContainer,
          imgBack, imgPencil, recyclerView, refreshLayout, rlEmpty, emptyView, frameLayout, imageView, secondImageView, swipeRefreshLayout);
    }
    // The message carries the resource name of the failed id. For example, a layout lacking only
    // img_pencil yields a message ending in the full name of img_pencil.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
