/*
 * Binds the first-empty report layout, whose root is itself a LinearLayout exposed under two
 * fields, plus a Space and two TextViews found by id. inflate builds the tree from
 * R.layout.layout_report_first_empty and hands it to bind. bind looks up spacer, tv_label and
 * tv_value in that order and stops at the first one that is absent, throwing a
 * NullPointerException with its resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutReportFirstEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the same LinearLayout instance as rootView, because bind passes the cast root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Space spacer;

  /**
   * Backed by the view with id tv_label; valueView comes from tv_value.
   */
  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView valueView;

  public LayoutReportFirstEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull Space spacer, @NonNull TextView labelView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.body = body;
    this.spacer = spacer;
    this.labelView = labelView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated against parent for its layout parameters but added by hand only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_first_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view error.
      LinearLayout body = (LinearLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new LayoutReportFirstEmptyBinding(body, body, spacer, labelView, valueView);
    }
    // Reached only through a break; id then names whichever of spacer, tv_label or tv_value was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
