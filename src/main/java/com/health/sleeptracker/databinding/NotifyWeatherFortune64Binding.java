/*
 * Binds the notify_weather_fortune_64 layout, whose root is a RelativeLayout. inflate builds the
 * tree from that layout and passes it to bind. bind requires six descendant ids in a set order and
 * throws a NullPointerException naming the first absent one. On success it wraps just the root.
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

public final class NotifyWeatherFortune64Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWeatherFortune64Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherFortune64Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The root is left without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherFortune64Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root itself. parent only
    // supplies layout params, and the addView below handles attachment.
    View root = inflater.inflate(R.layout.notify_weather_fortune_64, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherFortune64Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ImageTIme;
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

      // Cast after the three image lookups. A root of another type throws ClassCastException
      // before the text ids are tried.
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

      return new NotifyWeatherFortune64Binding(rootView1);
    }
    // Example: if every id but TextTipsTitle resolves, the loop of checks exits at the last one.
    // id holds R.id.TextTipsTitle, and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
