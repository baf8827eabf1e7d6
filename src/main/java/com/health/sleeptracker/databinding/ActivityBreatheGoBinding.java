/*
 * Binds the activity_breathe_go layout, whose root is a ConstraintLayout, to typed references for
 * its image views, minute and second text, and surrounding layouts. inflate builds the tree and
 * hands it to bind. bind first runs a chain of required lookups, where the first absent view ends
 * binding with an exception naming its id. It then looks up six more views without checking them
 * and builds the instance from the results. Fields are final and set once, and getRoot returns the
 * root that bind was given.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances are normally made through bind; the public constructor accepts its arguments as given
 * and checks none of them.
 */
public final class ActivityBreatheGoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * imageView8 is a plain ImageView, while the neighbouring image fields are AppCompatImageView,
   * so code that needs AppCompat features must not assume otherwise.
   */
  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  /**
   * tv_minute and tv_second are BoldTextView instances bound from the ids of the same names.
   */
  @NonNull
  public final BoldTextView tv_minute;

  @NonNull
  public final BoldTextView tv_second;

  /**
   * Despite its name, tv_time is a RelativeLayout, not a text view.
   */
  @NonNull
  public final RelativeLayout tv_time;

  /**
   * boldTextView1 and boldTextView2 are typed as plain TextView, not BoldTextView.
   */
  @NonNull
  public final TextView boldTextView1;

  @NonNull
  public final TextView boldTextView2;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The constructor renames tvMinute, tvSecond and tvTime to the underscore field names; the other
   * arguments map to fields of the same name.
   */
  public ActivityBreatheGoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ImageView imageView8,
      @NonNull AppCompatImageView imageView9, @NonNull BoldTextView tvMinute,
      @NonNull BoldTextView tvSecond, @NonNull RelativeLayout tvTime, @NonNull TextView boldTextView1, @NonNull TextView boldTextView2, @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.imageView3 = imageView3;
    this.imageView2 = imageView2;
    this.imageView1 = imageView1;
    this.boldTextView2 = boldTextView2;
    this.boldTextView1 = boldTextView1;
    this.imageView = imageView;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.tv_minute = tvMinute;
    this.tv_second = tvSecond;
    this.tv_time = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent, if present, only supplies layout params
    // until the explicit addView.
    View root = inflater.inflate(R.layout.activity_breathe_go, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheGoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Nine lookups are checked in turn: imageView, imageView8, the literal-id image, imageView9,
    // imageView7, tv_minute, tv_second, the literal-id text view and tv_time; a break leaves id
    // set to the one that failed.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      // Uses a literal numeric id instead of an R.id constant; the failure message still resolves
      // its name from resources.
      id = 2131429056;
      ShapeableImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      BoldTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      BoldTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // Another literal numeric id; its absence stops binding like any other required view in this
      // chain.
      id = 2131431006;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      RelativeLayout tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // These six lookups have no presence check, so binding continues whether or not the views
      // are found, and each field receives whatever the lookup returns.
      TextView boldTextView1 = ViewBindings.findChildViewById(rootView, R.id.boldTextView1);
      TextView boldTextView2 = ViewBindings.findChildViewById(rootView, R.id.boldTextView2);
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityBreatheGoBinding((ConstraintLayout) rootView, imageView, imageView8,
          imageView9, tvMinute, tvSecond, tvTime, boldTextView1, boldTextView2, imageView1, imageView2, imageView3, relativeLayout);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be named from these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
