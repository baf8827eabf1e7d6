/*
 * Binds the fragment_sleep_faq layout: a RecyclerView, a SwipeRefreshLayout and an included
 * no-network view wrapped in its own LayoutCommonNoNetworkBinding. inflate loads the layout
 * unattached, adds it to the parent if asked, and then calls bind. bind checks the three ids in
 * order and throws with the resource name of the first one not found.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class FragmentSleepFaqBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Wraps the view found at R.id.tv_loading_no_network; no id named noNetwork is involved.
   */
  @NonNull
  public final LayoutCommonNoNetworkBinding noNetwork;

  public FragmentSleepFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull LayoutCommonNoNetworkBinding noNetwork) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.noNetwork = noNetwork;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the failing id to the message below. For
    // example, a layout that lacks only swipe_refresh reports that id, because recycler_view_faq
    // passed first.
    missingId: {
      id = R.id.recycler_view_faq;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_loading_no_network;
      View noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }
      // Wrapped only after the presence check, so the inner bind always receives a found view.
      LayoutCommonNoNetworkBinding binding_noNetwork = LayoutCommonNoNetworkBinding.bind(noNetwork);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSleepFaqBinding((ConstraintLayout) rootView, recyclerView, swipeRefresh,
          binding_noNetwork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
