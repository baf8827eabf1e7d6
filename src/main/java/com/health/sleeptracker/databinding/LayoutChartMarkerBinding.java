/*
 * Binds a chart marker layout. Its only stored view is the ConstraintLayout root. bind still
 * requires three children under that root, a LinearLayout and two TextViews, and checks them in
 * order. The first one missing causes a NullPointerException that carries its resource name. The
 * inflate overloads create the tree and pass it straight to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutChartMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutChartMarkerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and a parent, if given, supplies
    // only layout params.
    View root = inflater.inflate(2131624804, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChartMarkerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so the error path reports exactly the child that was
    // missing.
    missingId: {
      id = 2131429313;
      // Only descendants are searched. Each of the three lookups must succeed even though the
      // binding keeps none of the children.
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = 2131430755;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431044;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new LayoutChartMarkerBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
