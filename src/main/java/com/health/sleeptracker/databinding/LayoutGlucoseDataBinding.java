/*
 * Binds the layout_glucose_data layout: a LinearLayout root holding two image views and three
 * ThinTextViews. Both inflate overloads end in bind, which resolves the five children by id in a
 * fixed order and returns the binding only when all are found. The field names follow the ids one
 * to one: first_icon to firstIcon, second_icon to secondIcon, and first_value, second_value,
 * third_value to the three value fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutGlucoseDataBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it for callers that add the layout to a container
   * themselves.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ThinTextView firstValue;

  @NonNull
  public final ThinTextView secondValue;

  @NonNull
  public final ThinTextView thirdValue;

  public LayoutGlucoseDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ThinTextView firstValue, @NonNull ThinTextView secondValue,
      @NonNull ThinTextView thirdValue) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlucoseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the LinearLayout that bind casts; when attachToParent is
    // true the view is added to parent afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.layout_glucose_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseDataBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips to the error code with id still set to the failing
    // lookup; the checks go first_icon, second_icon, first_value, second_value, third_value, so
    // only the earliest missing view is reported.
    missingId: {
      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.first_value;
      ThinTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.second_value;
      ThinTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.third_value;
      ThinTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      return new LayoutGlucoseDataBinding((LinearLayout) rootView, firstIcon, secondIcon,
          firstValue, secondValue, thirdValue);
    }
    // getResourceName expands the id into the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
