/*
 * Binds the fragment_common_articles layout, a LinearLayout root holding a container, a
 * RecyclerView, a SwipeRefreshLayout, a NetErrorView and a view with id content. bind resolves
 * them in that order and builds the binding only if all five are found. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.NetErrorView;

public final class FragmentCommonArticlesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NetErrorView netErrorView;

  /**
   * Typed as a plain View, so callers must cast it before using any subclass methods.
   */
  @NonNull
  public final View content;

  /**
   * Stores its arguments as given, with no checks. The order of the assignments has no effect.
   */
  public FragmentCommonArticlesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull NetErrorView netErrorView, @NonNull View content) {
    this.rootView = rootView;
    this.content = content;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.netErrorView = netErrorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand when asked. attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from container to content. The first null breaks out with id still set to that
   * view's id.
   */
  @NonNull
  public static FragmentCommonArticlesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = 2131428415;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131430015;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430162;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131431195;
      NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
      if (netErrorView == null) {
        break missingId;
      }

      // This id comes from the R.id constant rather than a literal, but it is checked the same
      // way. Because it is checked last, it is reported only when the other four views were found.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The cast to LinearLayout runs after all lookups. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCommonArticlesBinding((LinearLayout) rootView, container, recyclerView,
          refreshLayout, netErrorView, content);
    }
    // getResourceName converts the saved id into the resource's full name, so the message
    // identifies the view in the layout rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
