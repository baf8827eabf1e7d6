/*
 * Wraps the notify_weather_evening_normal_sleep layout, whose root is a LinearLayout, in a
 * ViewBinding. Callers either inflate the layout through one of the inflate overloads, which end
 * in bind, or pass an already inflated tree straight to bind. bind checks a fixed, ordered list of
 * required descendant ids and casts the root. It then returns a binding that holds only that root.
 * The first id that cannot be found stops the check and is reported by its resource name in a
 * NullPointerException.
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

public final class NotifyWeatherEveningNormalSleepBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned unchanged by getRoot and the only view this binding
   * keeps.
   */
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherEveningNormalSleepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without attaching the view, and keeps the returned view as the layout's own root
    // rather than parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.notify_weather_evening_normal_sleep, parent, false);
    // A true attachToParent needs a non-null parent. Otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherEveningNormalSleepBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageWeatherEveningA;
      // findChildViewById searches the descendants of rootView, and null means none of them
      // carries this id. Because the result is assigned to an ImageView, a view of another type
      // under this id fails with ClassCastException rather than the missing-view message.
      ImageView ImageWeatherEveningA = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherEveningA == null) {
        break missingId;
      }

      id = R.id.ImageWeatherEveningB;
      ImageView ImageWeatherEveningB = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherEveningB == null) {
        break missingId;
      }

      id = R.id.ImageWeatherEveningC;
      ImageView ImageWeatherEveningC = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherEveningC == null) {
        break missingId;
      }

      id = R.id.ImageWeatherEveningD;
      ImageView ImageWeatherEveningD = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherEveningD == null) {
        break missingId;
      }

      id = R.id.ImageWeatherEveningE;
      ImageView ImageWeatherEveningE = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherEveningE == null) {
        break missingId;
      }

      id = R.id.ImageTIme;
      ImageView ImageTIme = ViewBindings.findChildViewById(rootView, id);
      if (ImageTIme == null) {
        break missingId;
      }

      id = R.id.JSS_2_BarLayout;
      LinearLayout JSS_2_BarLayout = ViewBindings.findChildViewById(rootView, id);
      if (JSS_2_BarLayout == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the text views below are checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.SleepingHour;
      TextView SleepingHour = ViewBindings.findChildViewById(rootView, id);
      if (SleepingHour == null) {
        break missingId;
      }

      id = R.id.SleepingMinute;
      TextView SleepingMinute = ViewBindings.findChildViewById(rootView, id);
      if (SleepingMinute == null) {
        break missingId;
      }

      id = R.id.SleepingText;
      TextView SleepingText = ViewBindings.findChildViewById(rootView, id);
      if (SleepingText == null) {
        break missingId;
      }

      id = R.id.SleepingText2;
      TextView SleepingText2 = ViewBindings.findChildViewById(rootView, id);
      if (SleepingText2 == null) {
        break missingId;
      }

      id = R.id.SleepingText3;
      TextView SleepingText3 = ViewBindings.findChildViewById(rootView, id);
      if (SleepingText3 == null) {
        break missingId;
      }

      id = R.id.SleepingText4;
      TextView SleepingText4 = ViewBindings.findChildViewById(rootView, id);
      if (SleepingText4 == null) {
        break missingId;
      }

      id = R.id.TextWeatherEveningA;
      TextView TextWeatherEveningA = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherEveningA == null) {
        break missingId;
      }

      id = R.id.TextWeatherEveningB;
      TextView TextWeatherEveningB = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherEveningB == null) {
        break missingId;
      }

      id = R.id.TextWeatherEveningC;
      TextView TextWeatherEveningC = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherEveningC == null) {
        break missingId;
      }

      id = R.id.TextWeatherEveningD;
      TextView TextWeatherEveningD = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherEveningD == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed. The located children are not stored, so callers
      // reach them through the root.
      return new NotifyWeatherEveningNormalSleepBinding(rootView1);
    }
    // Example: if ImageWeatherEveningA is found but ImageWeatherEveningB is not, id still holds
    // R.id.ImageWeatherEveningB here. getResourceName then gives a package:type/entry name ending
    // in id/ImageWeatherEveningB for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
