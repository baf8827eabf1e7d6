/*
 * Binds the layout_home_bmi layout and exposes only its ConstraintLayout root. bind first verifies
 * that the two required text views exist, throwing on the first one missing. Only then does it
 * cast the root and build the binding. inflate creates the tree and delegates to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/** View binding for the layout_home_bmi layout. */
public final class LayoutHomeBmiBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public LayoutHomeBmiBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBmiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; addView attaches the root when requested, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBmiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // Both text views are only checked for presence. The binding keeps neither, so callers that
      // need them must look them up from the root themselves.
      id = R.id.bmi_text;
      BoldTextView bmiText = ViewBindings.findChildViewById(rootView, id);
      if (bmiText == null) {
        break missingId;
      }

      id = R.id.bmi_value;
      BoldTextView bmiValue = ViewBindings.findChildViewById(rootView, id);
      if (bmiValue == null) {
        break missingId;
      }

      // The cast happens only after both checks pass, so a missing child is reported before any
      // root type mismatch would surface.
      return new LayoutHomeBmiBinding((ConstraintLayout) rootView);
    }
    // id still holds the ID whose lookup failed, for example bmi_value when bmi_text was found but
    // bmi_value was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
