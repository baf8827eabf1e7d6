/*
 * Binds the activity_breathe_introduction layout, whose root is a LinearLayout, to its background
 * image, its navigation views, a RecyclerView and a skip text view. bind checks five views in
 * order and throws on the first one missing. It then looks up three more without checking them
 * before calling the constructor. Several field names differ from the ids they are bound from, so
 * the constructor's parameter order is the real map from ids to fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Every field is final, set once in the constructor, and read through the public fields and
 * getRoot.
 */
public final class ActivityBreatheIntroductionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view found under R.id.next_btn, because bind passes nextBtn into this parameter
   * position.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  /**
   * Holds the view found under R.id.imageView, typed as a plain ImageView.
   */
  @NonNull
  public final ImageView imageView_bg;

  @NonNull
  public final LinearLayout linear_nav;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * skip_btn is a TextView found under a literal numeric id.
   */
  @NonNull
  public final TextView skip_btn;

  /**
   * Filled from a second lookup of the same R.id.imageView, cast to AppCompatImageView, so it and
   * imageView_bg are resolved from one id.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  /**
   * Parameters run rootView, imageViewBg, appCompatImageView, linearNav, recyclerView, skipBtn,
   * imageView, linearLayout, textView; bind passes its locals in exactly this order.
   */
  public ActivityBreatheIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBg, @NonNull AppCompatImageView appCompatImageView,
      @NonNull LinearLayout linearNav, @NonNull RecyclerView recyclerView,
      @NonNull TextView skipBtn, @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.appCompatImageView = appCompatImageView;
    this.imageView_bg = imageViewBg;
    this.linear_nav = linearNav;
    this.recyclerView = recyclerView;
    this.skip_btn = skipBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only provides layout params, and addView below does the
    // attaching if requested.
    View root = inflater.inflate(R.layout.activity_breathe_introduction, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The five checked lookups are imageView, next_btn, the navigation layout, recyclerView and
    // the skip text view, in that order; the first one missing decides the id reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // Found by a literal numeric id instead of an R.id constant; a miss is still reported by
      // resource name.
      id = 2131429967;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131431006;
      TextView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // This lookup and the two after it are not checked, so binding goes on whatever they return;
      // this one reuses R.id.imageView, already checked above as a plain ImageView.
      AppCompatImageView imageViewView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);

      // Casting the root to LinearLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ActivityBreatheIntroductionBinding((LinearLayout) rootView, imageView, nextBtn,
          linearNav, recyclerView, skipBtn, imageViewView, linearLayout, textView);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
