/*
 * Binds the layout_glucose_result_top layout, a ConstraintLayout root with three ThinTextViews and
 * a LevelView kept as fields. bind checks six ids in order; data_layout and title must exist for
 * binding to succeed but are not stored, so the binding exposes four child views.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.record.widget.LevelView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutGlucoseResultTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView firstValue;

  @NonNull
  public final ThinTextView secondValue;

  @NonNull
  public final ThinTextView thirdValue;

  @NonNull
  public final LevelView levelView;

  public LayoutGlucoseResultTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView firstValue, @NonNull ThinTextView secondValue,
      @NonNull ThinTextView thirdValue, @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root that bind casts; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_glucose_result_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGlucoseResultTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // data_layout is required only as a presence check; the LinearLayout found here is not
      // passed to the constructor.
      id = R.id.data_layout;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      // Fields are filled by lookup order, not by matching names: firstValue gets result_value,
      // secondValue gets first_value, and thirdValue gets result_sub_value.
      id = R.id.result_value;
      ThinTextView firstValue = ViewBindings.findChildViewById(rootView, id);
      if (firstValue == null) {
        break missingId;
      }

      id = R.id.first_value;
      ThinTextView secondValue = ViewBindings.findChildViewById(rootView, id);
      if (secondValue == null) {
        break missingId;
      }

      id = R.id.result_sub_value;
      ThinTextView thirdValue = ViewBindings.findChildViewById(rootView, id);
      if (thirdValue == null) {
        break missingId;
      }

      // Like data_layout, title is looked up only so that binding fails when it is missing.
      id = R.id.title;
      ThinTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.levelView;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      return new LayoutGlucoseResultTopBinding((ConstraintLayout) rootView, firstValue, secondValue,
          thirdValue, levelView);
    }
    // Only reached by a break, with id naming the first of the six ids that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
