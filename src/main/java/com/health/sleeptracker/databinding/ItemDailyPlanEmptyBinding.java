/*
 * Binds a layout with a LinearLayout root and one required text child, and keeps both in public
 * fields. The inflate overloads pass the new tree to bind. bind looks up the child, throws if it
 * is absent, and passes the root and that child to the constructor. Callers can then use emptyText
 * directly without a further lookup.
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

public final class ItemDailyPlanEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set once in the constructor. Through bind it is never null, because a missing child throws
   * before construction.
   */
  @NonNull
  public final TextView emptyText;

  public ItemDailyPlanEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyPlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_plan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPlanEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root's children; null means the layout lacks this view.
      TextView emptyText = ViewBindings.findChildViewById(rootView, 2131430466);
      if (emptyText == null) {
        id = 2131430466;
        break missingId;
      }

      // The child found above is passed on and stored, so emptyText and rootView belong to the
      // same view tree.
      return new ItemDailyPlanEmptyBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
