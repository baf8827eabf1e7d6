/*
 * Binds the notify_weather_head_sleep layout, whose root is a LinearLayout. Either inflate
 * overload inflates that layout and passes the tree to bind. bind checks seven descendant ids in
 * order: two images, four text views, then a nested LinearLayout. It throws a NullPointerException
 * with the first missing id's name, or wraps the root.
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

public final class NotifyWeatherHeadSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherHeadSleepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherHeadSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherHeadSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent only supplies layout params, so the layout root, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.notify_weather_head_sleep, parent, false);
    // addView on a null parent throws NullPointerException, so true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherHeadSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageTIme;
      ImageView ImageTIme = ViewBindings.findChildViewById(rootView, id);
      if (ImageTIme == null) {
        break missingId;
      }

      id = R.id.ImageWithGapA;
      ImageView ImageWithGapA = ViewBindings.findChildViewById(rootView, id);
      if (ImageWithGapA == null) {
        break missingId;
      }

      id = R.id.TextBedTime;
      TextView TextBedTime = ViewBindings.findChildViewById(rootView, id);
      if (TextBedTime == null) {
        break missingId;
      }

      id = R.id.TextBranket;
      TextView TextBranket = ViewBindings.findChildViewById(rootView, id);
      if (TextBranket == null) {
        break missingId;
      }

      id = R.id.TextTips;
      TextView TextTips = ViewBindings.findChildViewById(rootView, id);
      if (TextTips == null) {
        break missingId;
      }

      id = R.id.TextTipsTitle;
      TextView TextTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTipsTitle == null) {
        break missingId;
      }

      id = R.id.WeatherSleep;
      // Assigning to LinearLayout means a view of another type under this id throws
      // ClassCastException rather than the missing-view message.
      LinearLayout WeatherSleep = ViewBindings.findChildViewById(rootView, id);
      if (WeatherSleep == null) {
        break missingId;
      }

      // The cast comes after all seven lookups, so every missing id is reported before the root
      // type is checked.
      return new NotifyWeatherHeadSleepBinding((LinearLayout) rootView);
    }
    // Example: if TextBranket is absent, the image lookups and TextBedTime succeed, and id holds
    // R.id.TextBranket for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
