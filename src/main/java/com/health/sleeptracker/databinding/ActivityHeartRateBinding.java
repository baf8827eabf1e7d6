/*
 * Binds the views of the activity_heart_rate layout to typed final fields. Callers either inflate
 * the layout through one of the two inflate methods or pass an already inflated tree to bind, and
 * both paths end in bind. bind looks up each required id in a fixed order and calls the
 * constructor only after every lookup has succeeded. The resulting object holds view references
 * and no other state, and getRoot returns the ConstraintLayout that was handed to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;

public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Filled from R.id.second_frame_layout.
   */
  @NonNull
  public final FrameLayout secondFrameLayout;

  /**
   * Filled from R.id.ll_analyse.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from R.id.lottieIdeoAnalysis, while secondAnimation below comes from
   * R.id.lottieIdeoAnalysis1.
   */
  @NonNull
  public final MirLottieAnimationView firstAnimation;

  @NonNull
  public final MirLottieAnimationView secondAnimation;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds the view found at R.id.tvFeedbackContent.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final BoldTextView tvAuthor;

  /**
   * Holds the view found at R.id.tvTips.
   */
  @NonNull
  public final AppCompatTextView tvSummaryContent;

  public ActivityHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull LinearLayout linearLayout, @NonNull MirLottieAnimationView firstAnimation,
      @NonNull MirLottieAnimationView secondAnimation, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView textView, @NonNull BoldTextView tvAuthor,
      @NonNull AppCompatTextView tvSummaryContent) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.linearLayout = linearLayout;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.toolbar = toolbar;
    this.textView = textView;
    this.tvAuthor = tvAuthor;
    this.tvSummaryContent = tvSummaryContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and parent only supplies layout params; attaching, when asked, is done by the
    // addView below so that bind always receives that root.
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, leaving id set to
    // the id that failed; for example, if every view up to ll_analyse is found but
    // R.id.lottieIdeoAnalysis is not, id equals R.id.lottieIdeoAnalysis when control reaches the
    // throw.
    missingId: {
      id = R.id.frameLayout;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast to the declared type, so a view of another class at this id throws
      // ClassCastException instead of breaking.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ll_analyse;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieIdeoAnalysis;
      MirLottieAnimationView firstAnimation = ViewBindings.findChildViewById(rootView, id);
      if (firstAnimation == null) {
        break missingId;
      }

      id = R.id.lottieIdeoAnalysis1;
      MirLottieAnimationView secondAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondAnimation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      BoldTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvTips;
      AppCompatTextView tvSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryContent == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after every lookup has passed.
      return new ActivityHeartRateBinding((ConstraintLayout) rootView, frameLayout,
          secondFrameLayout, linearLayout, firstAnimation, secondAnimation, toolbar, textView,
          tvAuthor, tvSummaryContent);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
