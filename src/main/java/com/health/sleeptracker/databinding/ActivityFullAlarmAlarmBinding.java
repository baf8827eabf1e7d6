/*
 * Binds the activity_full_alarm_alarm layout into typed references: a nested main
 * ConstraintLayout, three image views, a Lottie animation view, a subtitle and six text views, two
 * of them BoldTextView. bind walks seventeen required ids in a fixed order, five of which are only
 * checked for presence. It throws a NullPointerException naming the first missing id. Once built,
 * the holder exposes twelve child fields besides rootView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * The field declaration order differs from both the constructor's parameter order and bind's
 * lookup order; only the constructor list governs positional arguments.
 */
public final class ActivityFullAlarmAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimationView0;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView textContent1;

  @NonNull
  public final BoldTextView textContent2;

  @NonNull
  public final TextView textContent3;

  @NonNull
  public final TextView textContent4;

  @NonNull
  public final BoldTextView textContent5;

  @NonNull
  public final TextView textContent6;

  @NonNull
  public final AppCompatImageView textContentImg;

  @NonNull
  public final AppCompatImageView textContentImg1;

  @NonNull
  public final AppCompatImageView textContentImg3;

  @NonNull
  public final TextView textContentSubtitle0;

  /**
   * The parameters textContentImg0, textContentImg10 and textContentImg30 land in the fields
   * textContentImg, textContentImg1 and textContentImg3, so each parameter name has a trailing 0
   * that its field name lacks.
   */
  public ActivityFullAlarmAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull AppCompatImageView textContentImg0,
      @NonNull AppCompatImageView textContentImg10, @NonNull AppCompatImageView textContentImg30,
      @NonNull LottieAnimationView lottieAnimationView0, @NonNull TextView textContentSubtitle0,
      @NonNull TextView textContent1, @NonNull BoldTextView textContent2,
      @NonNull TextView textContent3, @NonNull TextView textContent4,
      @NonNull BoldTextView textContent5, @NonNull TextView textContent6) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.textContentImg = textContentImg0;
    this.textContentImg1 = textContentImg10;
    this.textContentImg3 = textContentImg30;
    this.lottieAnimationView0 = lottieAnimationView0;
    this.textContentSubtitle0 = textContentSubtitle0;
    this.textContent1 = textContent1;
    this.textContent2 = textContent2;
    this.textContent3 = textContent3;
    this.textContent4 = textContent4;
    this.textContent5 = textContent5;
    this.textContent6 = textContent6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root element's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps its layout parameters. When attachToParent
    // is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_full_alarm_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullAlarmAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // mainLayout is a ConstraintLayout nested inside the root ConstraintLayout. They are
      // separate views, and rootView is never looked up by id.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Found under the id textContentImg0 and stored in the field textContentImg.
      id = R.id.textContentImg0;
      AppCompatImageView textContentImg0 = ViewBindings.findChildViewById(rootView, id);
      if (textContentImg0 == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.textContentImg2;
      // This presence check accepts any ImageView, a wider type than the AppCompatImageView used
      // for its neighbours.
      ImageView textContentImg2 = ViewBindings.findChildViewById(rootView, id);
      if (textContentImg2 == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.textContentImg4;
      AppCompatImageView textContentImg4 = ViewBindings.findChildViewById(rootView, id);
      if (textContentImg4 == null) {
        break missingId;
      }

      id = R.id.textContentImg1;
      AppCompatImageView textContentImg1 = ViewBindings.findChildViewById(rootView, id);
      if (textContentImg1 == null) {
        break missingId;
      }

      id = R.id.textContentImg3;
      AppCompatImageView textContentImg3 = ViewBindings.findChildViewById(rootView, id);
      if (textContentImg3 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView0;
      // bind only locates this view; nothing here starts or configures the animation.
      LottieAnimationView lottieAnimationView0 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView0 == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.textContentTimeLayout;
      LinearLayout textContentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textContentTimeLayout == null) {
        break missingId;
      }

      id = R.id.textContentSubtitle0;
      TextView textContentSubtitle0 = ViewBindings.findChildViewById(rootView, id);
      if (textContentSubtitle0 == null) {
        break missingId;
      }

      id = R.id.textContent1;
      TextView textContent1 = ViewBindings.findChildViewById(rootView, id);
      if (textContent1 == null) {
        break missingId;
      }

      id = R.id.textContent2;
      // Declared as BoldTextView, so a plain TextView under this id fails the cast at assignment
      // with a ClassCastException rather than returning null.
      BoldTextView textContent2 = ViewBindings.findChildViewById(rootView, id);
      if (textContent2 == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.textContent7;
      TextView textContent7 = ViewBindings.findChildViewById(rootView, id);
      if (textContent7 == null) {
        break missingId;
      }

      id = R.id.textContent3;
      TextView textContent3 = ViewBindings.findChildViewById(rootView, id);
      if (textContent3 == null) {
        break missingId;
      }

      id = R.id.textContent4;
      TextView textContent4 = ViewBindings.findChildViewById(rootView, id);
      if (textContent4 == null) {
        break missingId;
      }

      id = R.id.textContent5;
      BoldTextView textContent5 = ViewBindings.findChildViewById(rootView, id);
      if (textContent5 == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.textContent8;
      TextView textContent8 = ViewBindings.findChildViewById(rootView, id);
      if (textContent8 == null) {
        break missingId;
      }

      id = R.id.textContent6;
      TextView textContent6 = ViewBindings.findChildViewById(rootView, id);
      if (textContent6 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, where the three images come before
      // lottieAnimationView0, even though bind found them mixed in with presence-only checks.
      return new ActivityFullAlarmAlarmBinding((ConstraintLayout) rootView, mainLayout,
          textContentImg0, textContentImg1, textContentImg3, lottieAnimationView0,
          textContentSubtitle0, textContent1, textContent2, textContent3, textContent4,
          textContent5, textContent6);
    }
    // Reached only by a break. For example, if textContent8 and textContent6 are both absent,
    // textContent8 is checked first, so the message names textContent8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
