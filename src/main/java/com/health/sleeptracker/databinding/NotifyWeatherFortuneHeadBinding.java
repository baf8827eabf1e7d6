/*
 * Binds the notify_weather_fortune_head layout, whose root is a RelativeLayout. bind checks the
 * same six ids, in the same order, as the binding for notify_weather_fortune_64. inflate feeds it
 * a freshly inflated tree. A missing id ends in a NullPointerException carrying that id's resource
 * name. Otherwise the binding holds only the root.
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

public final class NotifyWeatherFortuneHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherFortuneHeadBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherFortuneHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherFortuneHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the caller asks. This lets parent shape the layout params,
    // and the method can still return the layout root instead of parent.
    View root = inflater.inflate(R.layout.notify_weather_fortune_head, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherFortuneHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageTIme;
      // A view found under this id that is not an ImageView causes ClassCastException at this
      // assignment, not the missing-view exception.
      ImageView ImageTIme = ViewBindings.findChildViewById(rootView, id);
      if (ImageTIme == null) {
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

      // The root is cast before the text lookups. A root that is not a RelativeLayout fails with
      // ClassCastException even if later ids are also missing.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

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

      id = R.id.TextTipsTitle;
      TextView TextTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (TextTipsTitle == null) {
        break missingId;
      }

      return new NotifyWeatherFortuneHeadBinding(rootView1);
    }
    // Example: if ImageWeatherMorningB is missing, the first lookup passes and the second breaks.
    // id is R.id.ImageWeatherMorningB, so the message names that id and none of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
