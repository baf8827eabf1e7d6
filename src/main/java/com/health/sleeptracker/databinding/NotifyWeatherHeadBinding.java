/*
 * Binds the notify_weather_head layout, whose root is a LinearLayout. inflate produces the tree
 * and bind requires one image and one text descendant, in that order. bind throws a
 * NullPointerException naming the first one missing, or else wraps just the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyWeatherHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.notify_weather_head, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageWeatherMorning;
      ImageView ImageWeatherMorning = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorning == null) {
        break missingId;
      }

      id = R.id.TextWeatherMorning;
      TextView TextWeatherMorning = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherMorning == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing id is therefore reported even
      // when the root type is also wrong.
      return new NotifyWeatherHeadBinding((LinearLayout) rootView);
    }
    // Example: with ImageWeatherMorning present and TextWeatherMorning absent, id is
    // R.id.TextWeatherMorning and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
