/*
 * Inflates or wraps a layout with a LinearLayout root that must hold two text views, then keeps
 * only the root. bind checks the two children in order and throws a NullPointerException naming
 * the first one missing. Otherwise it casts the root and wraps it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemDailyPlanBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public static ItemDailyPlanBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; it is not
    // attached here.
    View root = inflater.inflate(R.layout.item_daily_plan_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Returns null when no child with this ID exists, which sends control to the exception path.
      TextView textView = ViewBindings.findChildViewById(rootView, 2131430406);
      if (textView == null) {
        id = 2131430406;
        break missingId;
      }

      TextView textView1 = ViewBindings.findChildViewById(rootView, 2131430652);
      if (textView1 == null) {
        id = 2131430652;
        break missingId;
      }

      // The cast runs after both checks; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemDailyPlanBottomBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name makes the failure message readable, for example naming the second child
    // when only that one is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemDailyPlanBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
