/*
 * Inflates or wraps the item_walk_count_info layout, whose root is a LinearLayout, and requires
 * three ThinTextView descendants. inflate passes the root to bind. bind casts the root first, then
 * checks each child in order, and returns a binding over the root or throws naming the first
 * absent one.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemWalkCountInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind needs that class at the layout root.
   */
  @NonNull
  public final LinearLayout rootView;

  public ItemWalkCountInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalkCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent LayoutParams and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkCountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below attaches the view. It requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_walk_count_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes before any lookup, so a root of another type fails with ClassCastException
   * before any id is checked.
   */
  @NonNull
  public static ItemWalkCountInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    LinearLayout main = (LinearLayout) rootView;
    int id;
    // A break leaves id at the failed value. For example, if 2131430729 and 2131430897 are found
    // but 2131430995 is not, the message names 2131430995.
    missingId: {
      id = 2131430729;
      ThinTextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = 2131430897;
      ThinTextView energyTv = ViewBindings.findChildViewById(rootView, id);
      if (energyTv == null) {
        break missingId;
      }

      id = 2131430995;
      ThinTextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      return new ItemWalkCountInfoBinding(main);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
