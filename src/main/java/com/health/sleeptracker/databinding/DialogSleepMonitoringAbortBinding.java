/*
 * Binds the monitoring-abort dialog layout and exposes its ConstraintLayout root, close image and
 * abort text. inflate builds the tree, and bind requires five child IDs in order. bind throws a
 * NullPointerException naming the first one that is absent. Only two of the found views reach the
 * constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogSleepMonitoringAbortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the ID closeIcon.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView abortText;

  /**
   * Stores the three views exactly as given and performs no lookups.
   */
  public DialogSleepMonitoringAbortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView abortText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.abortText = abortText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepMonitoringAbortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepMonitoringAbortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so this call always returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.dialog_sleep_monitoring_abort, parent, false);
    // Attaching here calls addView on parent, which must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepMonitoringAbortBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.closeIcon;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageWarn;
      // Typed as ImageView, so any ImageView subclass under imageWarn passes this check.
      ImageView imageWarn = ViewBindings.findChildViewById(rootView, id);
      if (imageWarn == null) {
        break missingId;
      }

      // The view under continueText must exist, but it stays in a local and is not stored.
      id = R.id.continueText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.abortText;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // textView1, found under the ID abortText, becomes the abortText field; imageWarn,
      // messageText and textView2 are dropped.
      return new DialogSleepMonitoringAbortBinding((ConstraintLayout) rootView, closeImage,
          textView1);
    }
    // id names the lookup that failed; an absent hintText, for example, gives a message ending in
    // ":id/hintText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
