/*
 * Gives typed access to the ad-unlock dialog's views, rooted in a FrameLayout. inflate creates the
 * view tree, and bind verifies fifteen child IDs in a fixed order. The constructor then stores the
 * root plus seven of the found views. If any ID is absent, bind throws a NullPointerException
 * carrying that ID's resource name instead of returning a partly filled binding. Callers reach the
 * close image, the two button containers and the texts through the fields, and getRoot supplies
 * the dialog content.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogSleepAdUnlockBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, unlike the ConstraintLayout roots of the other dialog
   * bindings, and bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Container layout found under the ID primaryButton; it is a LinearLayoutCompat, not a Button.
   */
  @NonNull
  public final LinearLayoutCompat primaryButton;

  @NonNull
  public final LinearLayoutCompat secondaryButton;

  /**
   * Holds the view found under the ID unlockTitleText.
   */
  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ThinTextView messageText;

  @NonNull
  public final BoldTextView priceText;

  /**
   * Holds the plain View found under the ID view2.
   */
  @NonNull
  public final View divider;

  /**
   * Only stores the arguments; bind is what guarantees they are non-null and come from one tree.
   */
  public DialogSleepAdUnlockBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull LinearLayoutCompat primaryButton,
      @NonNull LinearLayoutCompat secondaryButton, @NonNull BoldTextView titleText,
      @NonNull ThinTextView messageText, @NonNull BoldTextView priceText, @NonNull View divider) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.priceText = priceText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes the layout params, and the layout's own root
    // is returned.
    View root = inflater.inflate(R.layout.dialog_sleep_ad_unlock, parent, false);
    // Manual attaching needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepAdUnlockBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The view under the ID square goes into a local named cardView; it is only checked, not
      // stored.
      id = R.id.square;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeImage;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imageWarn;
      AppCompatImageView imageWarn = ViewBindings.findChildViewById(rootView, id);
      if (imageWarn == null) {
        break missingId;
      }

      id = R.id.imageWarn1;
      AppCompatImageView imageWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (imageWarn1 == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      LinearLayoutCompat primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      LinearLayoutCompat secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.shapeImageView;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.textTextView;
      BoldTextView textTextView = ViewBindings.findChildViewById(rootView, id);
      if (textTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      ThinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      BoldTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.unlockTitleText;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      ThinTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.priceText;
      BoldTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textView4;
      BoldTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class under view2 is accepted without a cast failure.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Only the root cast can still fail at this point. square, imageWarn, imageWarn1,
      // shapeImageView, textTextView, textView, textView1 and textView4 must exist, but none of
      // them is passed on.
      return new DialogSleepAdUnlockBinding((FrameLayout) rootView, closeImage, primaryButton,
          secondaryButton, titleText, messageText, priceText, view2);
    }
    // id still holds the ID whose lookup broke out of the block; for example, an absent view2
    // gives a message ending in ":id/view2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
