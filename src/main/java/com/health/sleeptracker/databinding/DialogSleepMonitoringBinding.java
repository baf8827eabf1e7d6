/*
 * Binds the sleep-monitoring dialog layout and exposes its root, a status text and a title. bind
 * checks five child IDs, including an ImageViewCrop and a Lottie animation view. It constructs the
 * binding only from the root and two text views. The first absent ID ends bind with a
 * NullPointerException naming it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.ImageViewCrop;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepMonitoringBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the BoldTextView found under the ID monitoringTitleText.
   */
  @NonNull
  public final BoldTextView titleText;

  /**
   * Takes statusText before rootView, which differs from the field order, so any caller other than
   * bind must pass arguments in this order.
   */
  public DialogSleepMonitoringBinding(@NonNull TextView statusText,
      @NonNull ConstraintLayout rootView, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root while using parent only for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_sleep_monitoring, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepMonitoringBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Declared as ImageViewCrop, so a view of another class under cropImage raises
      // ClassCastException; the view is only checked, not stored.
      id = R.id.cropImage;
      ImageViewCrop closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // The animation view must be present but is not exposed, so code using the binding cannot
      // reach it through a field.
      id = R.id.listeningAnimationView;
      LottieAnimationView listeningAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (listeningAnimationView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      BoldTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.monitoringTitleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the constructor order, statusText first; the root cast can throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogSleepMonitoringBinding(statusText, (ConstraintLayout) rootView, titleText);
    }
    // Reached only after a break; an absent statusText, for example, gives a message ending in
    // ":id/statusText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
