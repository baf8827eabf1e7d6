/*
 * Builds a holder for the item_sleep_music_play_list layout, whose root is a LinearLayout. inflate
 * creates the views and optionally adds them to a parent, then bind checks four required children
 * in order before wrapping the root. No child is kept as a field, so callers reach the children
 * through getRoot.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;

public final class ItemSleepMusicPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Stores only the root. Any child reference has to be found again from it.
   */
  public ItemSleepMusicPlayListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater always returns the item root and
    // bind never receives the parent.
    View root = inflater.inflate(R.layout.item_sleep_music_play_list, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    int id;
    // The four lookups run in the order written. If loadingLottie and play exist but time does
    // not, the break leaves id at time's value, and that value is reported.
    missingId: {
      id = 2131429076;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = 2131429124;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = 2131430778;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = 2131431006;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast is reached only when every lookup succeeded.
      return new ItemSleepMusicPlayListBinding((LinearLayout) rootView);
    }
    // The resource name stands in for the raw id in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
