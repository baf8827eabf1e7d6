/*
 * Binds the item_delete_sleep_tag layout, whose root is a ConstraintLayout. inflate builds the
 * tree, and bind checks that an ImageView and a TextView exist beneath the root before wrapping
 * it. Only the root is retained.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemDeleteSleepTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDeleteSleepTagBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteSleepTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape layout params here. Attaching happens below when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_delete_sleep_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteSleepTagBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429074;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The root is cast between the two lookups. A root of another type therefore fails with
      // ClassCastException after the ImageView is found and before the TextView is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = 2131430739;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemDeleteSleepTagBinding(rootView1);
    }
    // id holds whichever of the two lookups failed, so the message names that view and not the
    // other.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
