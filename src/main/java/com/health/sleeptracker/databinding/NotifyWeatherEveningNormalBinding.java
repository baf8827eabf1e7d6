/*
 * Wraps the notify_weather_evening_normal layout in a binding that stores only its LinearLayout
 * root. bind requires twenty-one children, addressed by numeric resource IDs and tested in a fixed
 * order: eight image views, then three linear layouts, then ten text views. Both inflate overloads
 * inflate without attaching, add the root to the parent through addView when told to, and hand it
 * to bind, which throws a NullPointerException for the first absent ID.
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

public final class NotifyWeatherEveningNormalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NotifyWeatherEveningNormalBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWeatherEveningNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A free-standing root comes back, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWeatherEveningNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below is the only place the root joins the
    // parent, and it happens before bind runs.
    View root = inflater.inflate(R.layout.notify_weather_evening_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWeatherEveningNormalBinding bind(@NonNull View rootView) {
    // Every required child view must be present; the first missing one is reported.
    int id;
    missingId: {
      // The ID is stored in id before each lookup so that a failing check leaves it ready for the
      // message after the block.
      id = 2131428533;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428534;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428535;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428536;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429080;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429081;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429103;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429104;
      if (ViewBindings.<ImageView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The linear-layout checks start here; reaching this line means all eight image views were
      // found.
      id = 2131429353;
      if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429354;
      if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429388;
      if (ViewBindings.<LinearLayout>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // Text-view checks start here; a missing view at 2131430884 is the one reported even if
      // later text views are missing too.
      id = 2131430884;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430885;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430886;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430914;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430915;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430997;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430998;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430999;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131431006;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131431007;
      if (ViewBindings.<TextView>findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root is cast only once every child is confirmed, so a non-LinearLayout root holding
      // all twenty-one children fails here with ClassCastException.
      return new NotifyWeatherEveningNormalBinding((LinearLayout) rootView);
    }
    // The failing number is converted back to its full resource name, e.g. the name for 2131431007
    // when only the last text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
