/*
 * Holds typed references for a layout with a banner, a frame, four image views and two text views.
 * inflate expands the layout and passes its root to bind, which resolves the required ids in order
 * and constructs the holder once every one is found. The first absent id ends bind with a
 * NullPointerException naming that resource, so no partly filled instance is returned.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.youth.banner.Banner;

public final class ActivityMonitorBgChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Banner is a third-party widget type; the lookup result is cast to it on assignment, so a
   * different class under this id throws ClassCastException.
   */
  @NonNull
  public final Banner bannerView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The four image fields map to four separate ids, and bind fills them in the order one, two,
   * three, four.
   */
  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatImageView imageThree;

  @NonNull
  public final AppCompatImageView imageFour;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final BoldTextView boldTextView;

  /**
   * Takes the views exactly as bind found them; nothing here checks for null or re-reads the
   * layout.
   */
  public ActivityMonitorBgChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerView, @NonNull FrameLayout frameLayout,
      @NonNull AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
      @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView,
      @NonNull BoldTextView boldTextView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.frameLayout = frameLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.boldTextView = boldTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the flag below, never by the inflater, so the root returned here is
    // always the layout's own top view.
    View root = inflater.inflate(2131624028, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorBgChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // First lookup; if the banner is missing, nothing else is checked and its id goes straight
      // into the error message.
      id = 2131427893;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = 2131428436;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131428795;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131428893;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131428908;
      AppCompatImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131428980;
      AppCompatImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131429284;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = 2131429454;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131430505;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131430652;
      TextView textView66 = ViewBindings.findChildViewById(rootView, id);
      if (textView66 == null) {
        break missingId;
      }

      id = 2131430665;
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException here.
      return new ActivityMonitorBgChooseBinding((ConstraintLayout) rootView, bannerView,
          frameLayout, imageOne, imageTwo, imageThree, imageFour, linearLayout, textView,
          boldTextView);
    }
    // Reached only by a break; for example, with the banner and frame present but imageOne
    // missing, id is 2131428795 when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
