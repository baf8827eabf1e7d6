/*
 * Binds the report label layout, a LinearLayoutCompat root holding two AppCompatTextViews. bind
 * resolves tv_primary and then tv_value beneath the root, keeps them as primaryText and
 * secondaryText, and throws a NullPointerException naming the first id it cannot find. The inflate
 * overloads only produce the root from R.layout.layout_report_label and then delegate to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutReportLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView primaryText;

  /**
   * Backed by the view with id tv_value, not by an id that matches this field's name.
   */
  @NonNull
  public final AppCompatTextView secondaryText;

  public LayoutReportLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating unattached; attachToParent true therefore
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportLabelBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    // If tv_primary is missing, tv_value is never looked up and the error names tv_primary.
    missingId: {
      id = R.id.tv_primary;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; otherwise ClassCastException is
      // thrown here, after both lookups have succeeded.
      return new LayoutReportLabelBinding((LinearLayoutCompat) rootView, primaryText,
          secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
