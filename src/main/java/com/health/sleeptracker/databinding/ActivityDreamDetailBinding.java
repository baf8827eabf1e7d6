/*
 * Binds the activity_dream_detail layout under a ConstraintLayout root: a header, an image, a
 * list, a text view and an included no-network panel. bind resolves them in order and wraps the
 * included panel in LayoutCommonNoNetworkBinding before building the holder. The first missing id
 * ends the process with a NullPointerException that names it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivityDreamDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the wrapper binding for the included panel, so its children are reached through this
   * object rather than through a view field.
   */
  @NonNull
  public final LayoutCommonNoNetworkBinding networkBinding;

  public ActivityDreamDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull AppCompatImageView image,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull LayoutCommonNoNetworkBinding networkBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.image = image;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.networkBinding = networkBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDreamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDreamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dream_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDreamDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.image5;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The field recyclerView is filled from the id recyclerView1, so layout edits must keep that
      // id, not one matching the field name.
      id = R.id.recyclerView1;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.networkBinding;
      View networkBinding = ViewBindings.findChildViewById(rootView, id);
      if (networkBinding == null) {
        break missingId;
      }
      // The included view is found by its include id, then handed to the included layout's bind,
      // which produces the wrapper stored in networkBinding.
      LayoutCommonNoNetworkBinding binding_networkBinding = LayoutCommonNoNetworkBinding.bind(networkBinding);

      // The argument order must match the constructor: headerLayout, image, recyclerView,
      // textView, then the wrapper.
      return new ActivityDreamDetailBinding((ConstraintLayout) rootView, headerLayout, image,
          recyclerView, textView, binding_networkBinding);
    }
    // Only a break out of the block reaches here. id then names the lookup that failed, for
    // example networkBinding if the include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
