/*
 * Binds the fragment_science layout but keeps only its ConstraintLayout root. bind checks that the
 * recycler view, the swipe refresh layout and the two included loading views exist, in that order,
 * and throws naming the first id not found. Each included view is passed to its own layout's bind,
 * and the binding that call returns is not kept.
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

public final class FragmentScienceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentScienceBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScienceBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break sends the id that failed to the throw below.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_loading_no_content;
      View tvLoadingNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNoContent == null) {
        break missingId;
      }
      // Runs only after the null check above, so the included layout's bind always receives a
      // found view; its returned binding is discarded.
      LayoutCommonNoContentBinding.bind(tvLoadingNoContent);

      id = R.id.tv_loading_no_network;
      View tvLoadingNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingNoNetwork == null) {
        break missingId;
      }
      LayoutCommonNoNetworkBinding.bind(tvLoadingNoNetwork);

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentScienceBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
