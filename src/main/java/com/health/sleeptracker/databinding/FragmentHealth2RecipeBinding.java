/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView, a SwipeRefreshLayout and
 * an included sub-layout. bind checks that all three exist and runs the nested binding's bind on
 * the included view. It returns an object carrying only the root. If a child is absent, it throws
 * with that child's resource name.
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

public final class FragmentHealth2RecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives only the root; the children checked in bind are reached through it.
   */
  public FragmentHealth2RecipeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealth2RecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealth2RecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params; attachment is a separate step below.
    View root = inflater.inflate(2131624568, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealth2RecipeBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and falls through to the throw after the block.
    missingId: {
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

      id = 2131431199;
      View suggestBinding = ViewBindings.findChildViewById(rootView, id);
      if (suggestBinding == null) {
        break missingId;
      }
      // Runs the included view through LayoutCommonNoNetworkBinding.bind, so anything that call
      // raises propagates out of this method before the root binding is returned.
      LayoutCommonNoNetworkBinding.bind(suggestBinding);

      // Returned only when the list, the refresh container and the included view were all found.
      return new FragmentHealth2RecipeBinding((ConstraintLayout) rootView);
    }
    // Names the failed ID through the root's Resources for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
