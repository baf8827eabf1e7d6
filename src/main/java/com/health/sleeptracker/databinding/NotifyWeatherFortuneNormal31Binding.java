/*
 * Binds the notify_weather_fortune_normal_3_1 layout, whose root is a RelativeLayout. Both inflate
 * overloads inflate that layout and end in bind. bind walks eleven required descendant ids in a
 * fixed order: five images first, then six text views. It stops at the first absent id and throws
 * a NullPointerException with that id's resource name. The same ids, in the same order, are
 * required by the binding for notify_weather_fortune_normal. On success the binding wraps just the
 * root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyWeatherFortuneNormal31Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherFortuneNormal31Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherFortuneNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The resulting root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherFortuneNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, so the method can
    // return the layout's root, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.notify_weather_fortune_normal_3_1, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherFortuneNormal31Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageTIme;
      // findChildViewById looks only among rootView's descendants. Assigning its result to
      // ImageView throws ClassCastException if the id belongs to a view of another type.
      ImageView ImageTIme = ViewBindings.findChildViewById(rootView, id);
      if (ImageTIme == null) {
        break missingId;
      }

      id = R.id.ImageWeatherMorningA;
      ImageView ImageWeatherMorningA = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorningA == null) {
        break missingId;
      }

      id = R.id.ImageWeatherMorningB;
      ImageView ImageWeatherMorningB = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorningB == null) {
        break missingId;
      }

      id = R.id.ImageWeatherMorningC;
      ImageView ImageWeatherMorningC = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorningC == null) {
        break missingId;
      }

      id = R.id.ImageWithGapA;
      ImageView ImageWithGapA = ViewBindings.findChildViewById(rootView, id);
      if (ImageWithGapA == null) {
        break missingId;
      }

      // The cast follows the five image lookups, so a root of another type throws
      // ClassCastException before any text id is checked.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.TextFortuneDetail;
      TextView TextFortuneDetail = ViewBindings.findChildViewById(rootView, id);
      if (TextFortuneDetail == null) {
        break missingId;
      }

      id = R.id.TextMorningTime;
      TextView TextMorningTime = ViewBindings.findChildViewById(rootView, id);
      if (TextMorningTime == null) {
        break missingId;
      }

      id = R.id.TextWeatherMorningB;
      TextView TextWeatherMorningB = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherMorningB == null) {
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

      id = R.id.TextWakeUpTime;
      TextView TextWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (TextWakeUpTime == null) {
        break missingId;
      }

      // Reached only after all eleven ids resolve.
      return new NotifyWeatherFortuneNormal31Binding(rootView1);
    }
    // Example: if TextFortuneDetail is absent, the five image lookups and the cast succeed, then
    // the check breaks. id holds R.id.TextFortuneDetail for getResourceName and the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
