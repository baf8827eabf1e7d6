/*
 * Binds the activity_notice_guide_full layout. inflate builds the view tree from that layout and
 * passes its root to bind. bind checks eleven children by id, from ad_fl_native to tv50, and stops
 * with an exception at the first one absent. Five of the found views are kept: ad_fl_native, cl,
 * lav, tv30 and tv5, exposed under field names that differ from those ids. The rest only have to
 * exist.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeGuideFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * frameLayout holds the view with id ad_fl_native.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * contentLayout holds the ConstraintLayout with id cl.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * boldTextView holds the view with id tv30.
   */
  @NonNull
  public final BoldTextView boldTextView;

  /**
   * textView holds the view with id tv5, even though the constructor names this parameter tv40.
   */
  @NonNull
  public final AppCompatTextView textView;

  public ActivityNoticeGuideFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFlNative, @NonNull ConstraintLayout cl,
      @NonNull LottieAnimationView lav, @NonNull BoldTextView tv30,
      @NonNull AppCompatTextView tv40) {
    this.rootView = rootView;
    this.frameLayout = adFlNative;
    this.contentLayout = cl;
    this.animationView = lav;
    this.boldTextView = tv30;
    this.textView = tv40;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_guide_full, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeGuideFullBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking from this labeled block skips the return, so the throw below sees the id that
    // failed.
    missingId: {
      id = R.id.ad_fl_native;
      FrameLayout adFlNative = ViewBindings.findChildViewById(rootView, id);
      if (adFlNative == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.img;
      ShapeableImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // ll_content is only checked for presence; its local linearLayout never reaches a field.
      id = R.id.ll_content;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tv20;
      AppCompatTextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv30;
      BoldTextView tv30 = ViewBindings.findChildViewById(rootView, id);
      if (tv30 == null) {
        break missingId;
      }

      id = R.id.tv35;
      AppCompatTextView tv35 = ViewBindings.findChildViewById(rootView, id);
      if (tv35 == null) {
        break missingId;
      }

      // tv40 must exist as a BoldTextView, but it is not stored; the textView field is filled from
      // tv5 instead.
      id = R.id.tv40;
      BoldTextView tv40 = ViewBindings.findChildViewById(rootView, id);
      if (tv40 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv50;
      AppCompatTextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      // The fifth view argument is tv5, found after tv40, and the cast requires a ConstraintLayout
      // root.
      return new ActivityNoticeGuideFullBinding((ConstraintLayout) rootView, adFlNative, cl, lav,
          tv30, tv5);
    }
    // The message names the failed id. For example, a layout missing only lav reports lav after
    // the first four lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
