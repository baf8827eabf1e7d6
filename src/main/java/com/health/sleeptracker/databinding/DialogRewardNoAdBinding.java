/*
 * Binds a dialog layout with a ConstraintLayout root and exposes eleven of its children as typed
 * fields. bind checks seventeen children in a fixed order, using literal integer ids for the first
 * twelve and ids from the R class for the last five. Six of the views it finds are not passed to
 * the constructor, so the layout must contain them even though this binding cannot reach them. Any
 * missing child ends the lookups, and its name is reported in a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import android.widget.TextView;
import com.health.sleeptracker.R;
import android.widget.FrameLayout;
import com.ui.basers.widget.ThinTextView;

public final class DialogRewardNoAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayoutCompat content;

  @NonNull
  public final BoldTextView desc;

  @NonNull
  public final ThinTextView desc1;

  @NonNull
  public final BoldTextView dialogTitle;

  /**
   * Typed only as View, so bind accepts any view class at that id and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the root and eleven children in field declaration order, the same order bind passes
   * them. No argument is checked here.
   */
  public DialogRewardNoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat content,
      @NonNull BoldTextView desc, @NonNull ThinTextView desc1, @NonNull BoldTextView dialogTitle,
      @NonNull View line, @NonNull TextView confirmText, @NonNull FrameLayout container, @NonNull TextView descriptionText, @NonNull AppCompatImageView imageView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.descriptionText = descriptionText;
    this.container = container;
    this.confirmText = confirmText;
    this.close = close;
    this.content = content;
    this.desc = desc;
    this.desc1 = desc1;
    this.dialogTitle = dialogTitle;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is what gets bound. The parent
    // only shapes its layout params until addView runs.
    View root = inflater.inflate(2131624505, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardNoAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428778;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // rewardImage, badgeImage, ivIcon, rewardTitle, rewardDesc and actionText are looked up only
      // to require them and are not passed on.
      id = 2131428855;
      AppCompatImageView rewardImage = ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = 2131428861;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // The ids used for content, ivIcon, dialogTitle and actionText are the same literals
      // DialogPlanSolutionUnlockingBinding checks under those names, so a change to those ids in
      // the resources affects both bindings.
      id = 2131429455;
      LinearLayoutCompat content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131430092;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = 2131430357;
      BoldTextView rewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = 2131430358;
      ThinTextView rewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (rewardDesc == null) {
        break missingId;
      }

      id = 2131430526;
      BoldTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = 2131430527;
      ThinTextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = 2131430528;
      BoldTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = 2131431031;
      BoldTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = 2131431098;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // From here on the ids come from R.id rather than literals, but the store, lookup and break
      // steps work the same way. These five views are checked last, so a missing one is reported
      // only when all twelve earlier lookups passed.
      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The root is cast only after all seventeen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new DialogRewardNoAdBinding((ConstraintLayout) rootView, close, content, desc, desc1,
          dialogTitle, line, confirmText, container, descriptionText, imageView, titleText);
    }
    // id still holds the value set just before the failed lookup. That is true for the R.id
    // entries too, so the message always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
