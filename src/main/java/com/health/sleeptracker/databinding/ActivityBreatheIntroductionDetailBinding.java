/*
 * Binds the activity_breathe_introduction_detail layout, whose root is a RelativeLayout, to its
 * background image, an item image, two navigation layouts, a set of text views and a detail
 * layout. bind checks eleven views in order and throws, naming the id, on the first one missing.
 * It then runs eleven more lookups without checks before calling the constructor. Many fields are
 * filled from ids whose names differ from the field names, and a few ids are read twice, so the
 * constructor's parameter order is the real map from ids to fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.FrameLayout;
import com.health.sleeptracker.R;

/**
 * All fields are final and are assigned only in the constructor.
 */
public final class ActivityBreatheIntroductionDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout breatheDetailLayout;

  /**
   * Holds the view found under R.id.imageView, typed as ImageView.
   */
  @NonNull
  public final ImageView imageView_bg;

  @NonNull
  public final LinearLayout linear_nav;

  @NonNull
  public final LinearLayout linear_nav1;

  /**
   * Holds the ShapeableImageView found under a literal numeric id.
   */
  @NonNull
  public final ShapeableImageView shapeableImageView_item;

  /**
   * Filled from a literal numeric id, not from a constant named after the field.
   */
  @NonNull
  public final TextView textView_breath_number;

  /**
   * Holds the view with id textView2; the textView2 field is later bound from that same id.
   */
  @NonNull
  public final TextView textView_description;

  /**
   * Holds the view with id textView3, the same id the textView3 field comes from.
   */
  @NonNull
  public final TextView textView_desDetail;

  /**
   * Holds the view with id textView4, the same id the textView4 field comes from.
   */
  @NonNull
  public final TextView textView_download_status;

  /**
   * textView_name holds the view with id textView7, and textView_time holds the view with id
   * textView8.
   */
  @NonNull
  public final TextView textView_name;

  @NonNull
  public final TextView textView_time;

  /**
   * Holds the result of a second, unchecked lookup of R.id.imageView, cast to AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * linearLayout1 is typed as a FrameLayout, not a LinearLayout.
   */
  @NonNull
  public final FrameLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Despite its name, shapeableImageView is an AppCompatImageView bound from
   * R.id.shapeableImageView, unlike shapeableImageView_item.
   */
  @NonNull
  public final AppCompatImageView shapeableImageView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * The first twelve parameters are the checked views, in the order bind resolves them, with
   * breatheDetailLayout last among them; the eleven after that are the unchecked lookups.
   */
  public ActivityBreatheIntroductionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewBg, @NonNull ShapeableImageView shapeableImageViewItem,
      @NonNull LinearLayout linearNav, @NonNull LinearLayout linearNav1,
      @NonNull TextView textViewBreathNumber, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDesDetail, @NonNull TextView textViewDownloadStatus,
      @NonNull TextView textViewName, @NonNull TextView textViewTime,
      @NonNull RelativeLayout breatheDetailLayout, @NonNull AppCompatImageView imageView, @NonNull FrameLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView shapeableImageView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.textView6 = textView6;
    this.textView5 = textView5;
    this.textView4 = textView4;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.shapeableImageView = shapeableImageView;
    this.relativeLayout = relativeLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout1 = linearLayout1;
    this.imageView = imageView;
    this.imageView_bg = imageViewBg;
    this.shapeableImageView_item = shapeableImageViewItem;
    this.linear_nav = linearNav;
    this.linear_nav1 = linearNav1;
    this.textView_breath_number = textViewBreathNumber;
    this.textView_description = textViewDescription;
    this.textView_desDetail = textViewDesDetail;
    this.textView_download_status = textViewDownloadStatus;
    this.textView_name = textViewName;
    this.textView_time = textViewTime;
    this.breatheDetailLayout = breatheDetailLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only gives the root its layout params until addView.
    View root = inflater.inflate(R.layout.activity_breathe_introduction_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheIntroductionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven checked lookups run in order, and a break leaves id at the one that failed; for
    // example, if textView7 is absent, the message names textView7 even if textView8 is also
    // missing.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This lookup and the next three use literal numeric ids instead of R.id constants; their
      // failures are still reported by resource name.
      id = 2131429083;
      ShapeableImageView imageViewItem = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItem == null) {
        break missingId;
      }

      id = 2131429373;
      LinearLayout linearNav = ViewBindings.findChildViewById(rootView, id);
      if (linearNav == null) {
        break missingId;
      }

      id = 2131429967;
      LinearLayout linearNav1 = ViewBindings.findChildViewById(rootView, id);
      if (linearNav1 == null) {
        break missingId;
      }

      id = 2131430788;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView2, textView3 and textView4 must exist here; they are looked up again after the
      // checks, so the same ids feed two fields each.
      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // textView7 and textView8 are required even though no field carries those names; they become
      // textView_name and textView_time.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The last required view; once it resolves, binding can no longer fail for a missing view.
      id = R.id.breatheDetail_layout;
      RelativeLayout breatheDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (breatheDetailLayout == null) {
        break missingId;
      }

      // The lookups from here on are unchecked, so binding proceeds whatever they return; this one
      // repeats R.id.imageView with a different declared type.
      AppCompatImageView imageViewView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      FrameLayout linearLayout1 = ViewBindings.findChildViewById(rootView, R.id.linearLayout1);
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      AppCompatImageView shapeableImageView = ViewBindings.findChildViewById(rootView, R.id.shapeableImageView);
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
      // These three repeat ids already resolved above, so each returns the view already held in a
      // local, now stored under a second field.
      TextView textView2View = ViewBindings.findChildViewById(rootView, R.id.textView2);
      TextView textView3View = ViewBindings.findChildViewById(rootView, R.id.textView3);
      TextView textView4View = ViewBindings.findChildViewById(rootView, R.id.textView4);
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      TextView textView6 = ViewBindings.findChildViewById(rootView, R.id.textView6);
      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; the
      // argument order maps textView to textView_breath_number and textView2 through textView8 to
      // the description, detail, status, name and time fields.
      return new ActivityBreatheIntroductionDetailBinding((RelativeLayout) rootView, imageView,
          imageViewItem, linearNav, linearNav1, textView, textView2, textView3, textView4,
          textView7, textView8, breatheDetailLayout, imageViewView, linearLayout1, linearLayout2, relativeLayout, shapeableImageView, textView1, textView2View, textView3View, textView4View, textView5, textView6);
    }
    // getResourceName throws Resources.NotFoundException if the failing id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
