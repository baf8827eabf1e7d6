/*
 * Holds typed references to the views of the activity_sleep_act_guide layout, so callers need not
 * look children up by ID. There are two ways in: inflate builds the layout and passes its root to
 * bind, or a caller runs bind on a view tree that already exists. bind resolves every required
 * child by ID and builds the instance. getRoot returns the same ConstraintLayout object that
 * rootLayout also holds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivitySleepActGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final RecyclerView rvGuideSubs;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitle1;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ActivitySleepActGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelIv, @NonNull RecyclerView rvGuideSubs,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitle1, @NonNull TextView tvTips, @NonNull TextView descriptionText, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout rootLayout, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.cancelIv = cancelIv;
    this.rvGuideSubs = rvGuideSubs;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater generates no parent layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while attaching is left to the check below; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_sleep_act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySleepActGuideBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being searched, so after a break it names the first view
    // that was not found.
    int id;
    // Each lookup breaks out of this labeled block on null; the block returns only when all nine
    // children are found, otherwise control falls through to the throw below.
    missingId: {
      id = R.id.cancel_iv;
      // findChildViewById searches the root's descendants and returns null when nothing matches;
      // its generic result is cast to the declared type, so a view of another class under this ID
      // throws ClassCastException.
      AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.rv_guide_subs;
      RecyclerView rvGuideSubs = ViewBindings.findChildViewById(rootView, id);
      if (rvGuideSubs == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle1;
      TextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivitySleepActGuideBinding((ConstraintLayout) rootView, cancelIv, rvGuideSubs,
          tvSubtitle, tvSubtitle1, tvTips, descriptionText, imageView, (ConstraintLayout) rootView, subtitleText, titleText);
    }
    // getResourceName turns the failing ID into its resource name for the message; for example, a
    // layout without cancel_iv stops at the first check and reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
