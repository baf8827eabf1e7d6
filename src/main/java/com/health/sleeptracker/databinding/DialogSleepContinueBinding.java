/*
 * Holds the views of the continue dialog layout: a ConstraintLayout root, an inner content layout,
 * an icon and three text views. inflate builds the layout and calls bind. bind looks up nine child
 * IDs and stops at the first absent one with a NullPointerException naming it. It passes five of
 * the found views, together with the root, to the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepContinueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Holds the view found under the ID continueTitleText.
   */
  @NonNull
  public final BoldTextView titleText;

  /**
   * A BoldTextView taken from the ID continueMessageText.
   */
  @NonNull
  public final BoldTextView messageText;

  @NonNull
  public final AppCompatTextView continueText;

  /**
   * Plain assignment of views that bind has already resolved; nothing is checked here.
   */
  public DialogSleepContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView iconImage,
      @NonNull BoldTextView titleText, @NonNull BoldTextView messageText,
      @NonNull AppCompatTextView continueText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.continueText = continueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root while still using parent for
    // layout params.
    View root = inflater.inflate(R.layout.dialog_sleep_continue, parent, false);
    // This flag requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepContinueBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This resource ID is written with an underscore, while the field it fills is named
      // contentLayout.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // cornerLayout, icon1View and imageView1 only have to exist; none of them reaches the
      // constructor.
      id = R.id.cornerLayout;
      ConstraintLayout cornerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cornerLayout == null) {
        break missingId;
      }

      id = R.id.icon1View;
      AppCompatImageView icon1View = ViewBindings.findChildViewById(rootView, id);
      if (icon1View == null) {
        break missingId;
      }

      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.continueTitleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.continueMessageText;
      BoldTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.continueText;
      AppCompatTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      // The BoldTextView under hintText must be present, but it is held only in the local
      // textView5 and is then dropped.
      id = R.id.hintText;
      BoldTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast runs last, so any missing child among the nine is reported before a wrong
      // root type could fail.
      return new DialogSleepContinueBinding((ConstraintLayout) rootView, contentLayout, iconImage,
          titleText, messageText, continueText);
    }
    // Builds the message from the failing ID; an absent continueText, for example, gives a message
    // ending in ":id/continueText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
