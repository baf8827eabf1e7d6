/*
 * Binds the science description layout and keeps only its ConstraintLayout root as a field. bind
 * checks six children by id. The last two are roots of included layouts, which are handed to the
 * no-content and no-network bindings' own bind methods. Both nested binds therefore run before
 * this binding is built.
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

import com.health.sleeptracker.R;

public final class ActivityScienceDescBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityScienceDescBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScienceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind casts. It
    // joins the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_science_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScienceDescBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break exits to the exception below with id set to whichever lookup returned null.
    missingId: {
      id = 2131427895;
      if (((RelativeLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131429009;
      if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131429945;
      if (((RecyclerView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430162;
      if (((SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131431198;
      // Looked up as a plain View because this id marks an included layout. Its own children are
      // resolved by LayoutCommonNoContentBinding.bind, not here.
      View mView1 = ViewBindings.findChildViewById(rootView, id);
      if (mView1 == null) {
        break missingId;
      }
      // Runs only after the include root was found. Any exception the nested bind throws
      // propagates out of this bind unchanged.
      LayoutCommonNoContentBinding bindingMView1 = LayoutCommonNoContentBinding.bind(mView1);

      id = 2131431199;
      View mView2 = ViewBindings.findChildViewById(rootView, id);
      if (mView2 == null) {
        break missingId;
      }
      LayoutCommonNoNetworkBinding bindingMView2 = LayoutCommonNoNetworkBinding.bind(mView2);

      // Reached only after both nested bind calls returned.
      return new ActivityScienceDescBinding((ConstraintLayout) rootView);
    }
    // The message names the first id, in lookup order, whose view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
