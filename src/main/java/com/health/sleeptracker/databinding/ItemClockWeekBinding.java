/*
 * Builds a binding for a layout with a FrameLayout root, either by inflating it or by wrapping a
 * view that already exists. bind first confirms that the single required text child is present,
 * then stores the root, which getRoot() returns.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemClockWeekBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public static ItemClockWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it; the add happens below only on request.
    View root = inflater.inflate(R.layout.item_clock_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches rootView's children for the ID and yields null when absent, which
      // routes control to the exception below.
      AppCompatTextView vt = ViewBindings.findChildViewById(rootView, 2131431043);
      if (vt == null) {
        id = 2131431043;
        break missingId;
      }

      // The lookup result is not kept; it serves only as a presence check. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ItemClockWeekBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemClockWeekBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
