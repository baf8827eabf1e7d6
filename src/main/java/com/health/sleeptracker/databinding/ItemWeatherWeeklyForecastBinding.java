/*
 * Inflates or wraps the item_weather_weekly_forecast layout and requires three AppCompatTextView
 * descendants. inflate feeds bind. bind checks each id in order and, once all are present, casts
 * the root to ConstraintLayout for the binding. Otherwise it throws naming the first absent
 * resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemWeatherWeeklyForecastBinding implements ViewBinding {
  /**
   * The root is the only view kept. The text views are checked for presence only.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemWeatherWeeklyForecastBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherWeeklyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent LayoutParams and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherWeeklyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams here but does not receive the view. The addView below attaches
    // it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_weather_weekly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast sits at the return, so a root that is not a ConstraintLayout is detected only after
   * all three children are found.
   */
  @NonNull
  public static ItemWeatherWeeklyForecastBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // Checks stop at the first miss. If 2131430990 and 2131431041 are both absent, the message
    // names 2131430990.
    missingId: {
      id = 2131430757;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = 2131430990;
      AppCompatTextView tempTv = ViewBindings.findChildViewById(rootView, id);
      if (tempTv == null) {
        break missingId;
      }

      id = 2131431041;
      AppCompatTextView weekTv = ViewBindings.findChildViewById(rootView, id);
      if (weekTv == null) {
        break missingId;
      }

      return new ItemWeatherWeeklyForecastBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is not among these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
