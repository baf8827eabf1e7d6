/*
 * Binds item_drink_count_info, a LinearLayout row that must hold a BoldTextView followed by two
 * ThinTextViews. bind validates them in order and keeps only the root. inflate builds the tree,
 * attaches it when asked, and routes through bind.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemDrinkCountInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemDrinkCountInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrinkCountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrinkCountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params for that container. Attaching is
    // done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_drink_count_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrinkCountInfoBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      // Here the root is cast before any lookup. A root of the wrong type therefore fails with
      // ClassCastException even when children are missing, and the missing-view error is reachable
      // only for a LinearLayout root.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = 2131430729;
      // These three views are only checked for presence. Their classes must match what the layout
      // declares under each ID, or the generic lookup's cast fails here.
      BoldTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = 2131430897;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131430995;
      ThinTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemDrinkCountInfoBinding(rootView1);
    }
    // The message carries the resource name of the first of the three IDs not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
