/*
 * Binds a switch row layout whose root is a LinearLayout. bind stores that root twice, as rootView
 * and as containerLayout, and also stores the one required child found by ID. A missing child ends
 * in a NullPointerException that names its resource. The inflate overloads create the layout and
 * route it through bind.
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

public final class LayoutCheckSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind derives both from the root.
   */
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Typed as a plain View, so any widget class under this ID is accepted.
   */
  @NonNull
  public final View switchView;

  public LayoutCheckSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerLayout, @NonNull View switchView) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root and the parent only
    // supplies layout params.
    View root = inflater.inflate(2131624805, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckSwitchBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before a missing child can be reported.
    LinearLayout containerLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = 2131431148;
      // The search covers descendants only, never the root itself.
      View switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new LayoutCheckSwitchBinding((LinearLayout) rootView, containerLayout, switchView);
    }
    // Names the missing ID through the root's resources for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
