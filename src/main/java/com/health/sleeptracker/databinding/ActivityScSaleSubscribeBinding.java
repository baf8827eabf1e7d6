/*
 * Binds the sale-subscription layout, whose views include a Facebook Shimmer container and a
 * Material ShapeableImageView. bind resolves seventeen children by id in a fixed order, and eleven
 * of them, with the root, go to the constructor as public final fields. The other six must still
 * be present, because a null from any lookup ends bind with an exception naming that id. Callers
 * use inflate to build a fresh tree, or bind to attach to a tree already inflated.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityScSaleSubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mFly;

  @NonNull
  public final AppCompatImageView mIv;

  @NonNull
  public final BoldTextView mTitle;

  @NonNull
  public final LinearLayout mLlt1;

  @NonNull
  public final RelativeLayout mRly;

  /**
   * Typed as the Shimmer library's ShimmerFrameLayout, so callers reach its shimmer controls
   * without a cast.
   */
  @NonNull
  public final ShimmerFrameLayout mSLayout;

  @NonNull
  public final BoldTextView mTv1;

  @NonNull
  public final BoldTextView mTv2;

  @NonNull
  public final AppCompatTextView mTv3;

  @NonNull
  public final AppCompatTextView mTv4;

  @NonNull
  public final BoldTextView mTvFooter;

  /**
   * Takes the eleven child views in the same relative order bind finds them. The six views bind
   * checks but does not pass have no parameter here.
   */
  public ActivityScSaleSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mFly, @NonNull AppCompatImageView mIv, @NonNull BoldTextView mTitle,
      @NonNull LinearLayout mLlt1, @NonNull RelativeLayout mRly,
      @NonNull ShimmerFrameLayout mSLayout, @NonNull BoldTextView mTv1, @NonNull BoldTextView mTv2,
      @NonNull AppCompatTextView mTv3, @NonNull AppCompatTextView mTv4,
      @NonNull BoldTextView mTvFooter) {
    this.rootView = rootView;
    this.mFly = mFly;
    this.mIv = mIv;
    this.mTitle = mTitle;
    this.mLlt1 = mLlt1;
    this.mRly = mRly;
    this.mSLayout = mSLayout;
    this.mTv1 = mTv1;
    this.mTv2 = mTv2;
    this.mTv3 = mTv3;
    this.mTv4 = mTv4;
    this.mTvFooter = mTvFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards when asked, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_sc_sale_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScSaleSubscribeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // A break here jumps past the return to the error path, leaving id at the lookup that came
    // back null.
    missingId: {
      id = 2131428423;
      FrameLayout mFly = ViewBindings.findChildViewById(rootView, id);
      if (mFly == null) {
        break missingId;
      }

      id = 2131429031;
      AppCompatImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      id = 2131429048;
      // mIv2 must be found for bind to succeed. Like mIv3, mLlt, mLlt2, mTv and mTvPay, it is not
      // passed to the constructor.
      AppCompatImageView mIv2 = ViewBindings.findChildViewById(rootView, id);
      if (mIv2 == null) {
        break missingId;
      }

      id = 2131429162;
      // findChildViewById's generic result is assigned straight to the declared type. A view of
      // another class under this id therefore fails with ClassCastException, not the missing-view
      // error.
      ShapeableImageView mIv3 = ViewBindings.findChildViewById(rootView, id);
      if (mIv3 == null) {
        break missingId;
      }

      id = 2131429169;
      BoldTextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = 2131429358;
      LinearLayout mLlt = ViewBindings.findChildViewById(rootView, id);
      if (mLlt == null) {
        break missingId;
      }

      id = 2131429375;
      LinearLayout mLlt1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlt1 == null) {
        break missingId;
      }

      id = 2131429378;
      LinearLayout mLlt2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlt2 == null) {
        break missingId;
      }

      id = 2131429965;
      RelativeLayout mRly = ViewBindings.findChildViewById(rootView, id);
      if (mRly == null) {
        break missingId;
      }

      id = 2131430080;
      ShimmerFrameLayout mSLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSLayout == null) {
        break missingId;
      }

      id = 2131430763;
      AppCompatTextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = 2131430771;
      BoldTextView mTv1 = ViewBindings.findChildViewById(rootView, id);
      if (mTv1 == null) {
        break missingId;
      }

      id = 2131430775;
      BoldTextView mTv2 = ViewBindings.findChildViewById(rootView, id);
      if (mTv2 == null) {
        break missingId;
      }

      id = 2131430922;
      AppCompatTextView mTv3 = ViewBindings.findChildViewById(rootView, id);
      if (mTv3 == null) {
        break missingId;
      }

      id = 2131430935;
      AppCompatTextView mTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mTv4 == null) {
        break missingId;
      }

      id = 2131430981;
      BoldTextView mTvFooter = ViewBindings.findChildViewById(rootView, id);
      if (mTvFooter == null) {
        break missingId;
      }

      id = 2131431006;
      // The last of the seventeen checks. Reaching the return below means every lookup returned a
      // view.
      AppCompatTextView mTvPay = ViewBindings.findChildViewById(rootView, id);
      if (mTvPay == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found.
      return new ActivityScSaleSubscribeBinding((ConstraintLayout) rootView, mFly, mIv, mTitle,
          mLlt1, mRly, mSLayout, mTv1, mTv2, mTv3, mTv4, mTvFooter);
    }
    // Example: if only mRly's view is absent, eight checks pass, id stays at the ninth lookup, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
