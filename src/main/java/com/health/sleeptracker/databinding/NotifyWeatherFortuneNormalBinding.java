/*
 * Binds the notify_weather_fortune_normal layout, whose root is a RelativeLayout. inflate builds
 * the tree and passes it to bind. bind requires eleven descendant ids in a fixed order, the same
 * list as the binding for notify_weather_fortune_normal_3_1. The first one it cannot find becomes
 * the NullPointerException message, by resource name. When all are present, the binding holds only
 * the root.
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

public final class NotifyWeatherFortuneNormalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherFortuneNormalBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherFortuneNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherFortuneNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. parent still shapes its
    // layout params, and attachment is done by hand afterwards.
    View root = inflater.inflate(R.layout.notify_weather_fortune_normal, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherFortuneNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageTIme;
      // A null result means no descendant has this id. A view of a type other than ImageView
      // throws ClassCastException at this assignment instead.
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

      // Cast between the image and text lookups. A root of the wrong type fails with
      // ClassCastException before the text ids are tried.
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

      // Only reached after every lookup succeeds. The found children are not stored, so callers
      // reach them through the root.
      return new NotifyWeatherFortuneNormalBinding(rootView1);
    }
    // Example: with every view present except TextWakeUpTime, the final check breaks. id is
    // R.id.TextWakeUpTime, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
