/*
 * Binds the notify_weather_morning_normal_3_1 layout, whose root is a LinearLayout. inflate builds
 * the tree and hands it to bind. bind requires eleven descendant ids in a fixed order: five
 * images, two nested LinearLayouts, then four text views. The first absent id is reported by
 * resource name in a NullPointerException. When all are found, the binding wraps only the root,
 * cast as the last step.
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

public final class NotifyWeatherMorningNormal31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherMorningNormal31Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherMorningNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherMorningNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. parent only shapes its layout
    // params, and attaching is handled below.
    View root = inflater.inflate(R.layout.notify_weather_morning_normal_3_1, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherMorningNormal31Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageWeatherMorning;
      // The search covers rootView's descendants. A matching view that is not an ImageView throws
      // ClassCastException at this assignment.
      ImageView ImageWeatherMorning = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorning == null) {
        break missingId;
      }

      id = R.id.ImageTip;
      ImageView ImageTip = ViewBindings.findChildViewById(rootView, id);
      if (ImageTip == null) {
        break missingId;
      }

      id = R.id.ImageWeatherMorningD;
      ImageView ImageWeatherMorningD = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorningD == null) {
        break missingId;
      }

      id = R.id.ImageWeatherMorningE;
      ImageView ImageWeatherMorningE = ViewBindings.findChildViewById(rootView, id);
      if (ImageWeatherMorningE == null) {
        break missingId;
      }

      id = R.id.ImageWithGapA;
      ImageView ImageWithGapA = ViewBindings.findChildViewById(rootView, id);
      if (ImageWithGapA == null) {
        break missingId;
      }

      id = R.id.LinearTimeData;
      // These lookups expect LinearLayout containers. A different view type under the id fails
      // with ClassCastException rather than the missing-view message.
      LinearLayout LinearTimeData = ViewBindings.findChildViewById(rootView, id);
      if (LinearTimeData == null) {
        break missingId;
      }

      id = R.id.LinearWeatherMorningA;
      LinearLayout LinearWeatherMorningA = ViewBindings.findChildViewById(rootView, id);
      if (LinearWeatherMorningA == null) {
        break missingId;
      }

      id = R.id.TextFortune;
      TextView TextFortune = ViewBindings.findChildViewById(rootView, id);
      if (TextFortune == null) {
        break missingId;
      }

      id = R.id.TextWeatherMorning;
      TextView TextWeatherMorning = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherMorning == null) {
        break missingId;
      }

      id = R.id.TextWeatherMorning2;
      TextView TextWeatherMorning2 = ViewBindings.findChildViewById(rootView, id);
      if (TextWeatherMorning2 == null) {
        break missingId;
      }

      id = R.id.TextTipsTitle;
      TextView TextTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTipsTitle == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass, so missing ids are reported before
      // the root type is checked.
      return new NotifyWeatherMorningNormal31Binding((LinearLayout) rootView);
    }
    // Example: if LinearTimeData is absent, the five image lookups succeed and the sixth breaks.
    // id holds R.id.LinearTimeData and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
