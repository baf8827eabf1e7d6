/*
 * Builds a holder for the item_sleep_record layout. inflate creates the view tree and passes its
 * root to bind. bind casts the root to ConstraintLayout first, then requires seven children in
 * order, including a LottieAnimationView and a PlayVoiceButton. It returns a holder around that
 * cast root, or throws an exception naming the first missing child.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.PlayVoiceButton;

public final class ItemSleepRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The constructor receives the root already cast by bind. No child references are kept.
   */
  public ItemSleepRecordBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the item root. Any attaching is done explicitly next.
    View root = inflater.inflate(R.layout.item_sleep_record, parent, false);
    // A true flag requires a non-null parent, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    ConstraintLayout view = (ConstraintLayout) rootView;

    int id;
    // A missing child exits this block with id holding its value. For example, if collect, down
    // and img are found but labelImg is not, id keeps labelImg's value and play is never looked
    // up.
    missingId: {
      id = 2131428831;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = 2131428887;
      AppCompatImageView down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = 2131428925;
      AppCompatImageView labelImg = ViewBindings.findChildViewById(rootView, id);
      if (labelImg == null) {
        break missingId;
      }

      id = 2131429479;
      LottieAnimationView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = 2131429921;
      PlayVoiceButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = 2131430542;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This reuses the cast done before the lookups, so a root of the wrong type fails before any
      // child is checked.
      return new ItemSleepRecordBinding(view);
    }
    // The id is mapped to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
