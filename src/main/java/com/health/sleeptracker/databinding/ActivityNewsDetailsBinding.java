/*
 * Gives the news details screen typed access to its views. inflate builds
 * R.layout.activity_news_details and passes the root to bind. bind checks twenty IDs in a fixed
 * order and throws a NullPointerException naming the first one that is missing. It then reads
 * three more views with no check before calling the constructor, which only stores what it is
 * given.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityNewsDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout CBtrans;

  @NonNull
  public final FrameLayout adTopFrameLayout;

  @NonNull
  public final AppCompatImageView btnDetailBack;

  @NonNull
  public final ShapeableImageView coverImageView;

  @NonNull
  public final ShapeableImageView imageView;

  /**
   * Holds the LinearLayout with ID layoutShare, not one with an ID named linearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final AppCompatTextView tvDetailTitle;

  @NonNull
  public final AppCompatTextView tvDetailWriter;

  @NonNull
  public final ThinTextView tvParsedTime;

  @NonNull
  public final ThinTextView tvSaveTime;

  @NonNull
  public final BoldTextView tvViewDetail;

  @NonNull
  public final AppCompatTextView tvViewsCount;

  @NonNull
  public final View view5;

  @NonNull
  public final NestedScrollView viewContentLayout;

  /**
   * These three fields hold the stubs themselves. Once a ViewStub is inflated it leaves the view
   * hierarchy, so these fields still point to the stub and not to the content it inflated.
   */
  @NonNull
  public final ViewStub viewStub3;

  @NonNull
  public final ViewStub viewStub4;

  @NonNull
  public final ViewStub viewStub5;

  /**
   * avatarImageView, voicePlayIcon and subtitleText come from lookups that bind does not check. A
   * missing ID for any of them does not stop the bind, and the field gets whatever
   * findChildViewById returned.
   */
  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatImageView voicePlayIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Only stores its arguments. Keep the order in step with the call in bind, because several
   * parameters share a type and a swap would still compile.
   */
  public ActivityNewsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout CBtrans, @NonNull FrameLayout adTopFrameLayout,
      @NonNull AppCompatImageView btnDetailBack, @NonNull ShapeableImageView coverImageView,
      @NonNull ShapeableImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvDetailList, @NonNull RecyclerView rvRecommendList,
      @NonNull AppCompatTextView tvDetailTitle, @NonNull AppCompatTextView tvDetailWriter,
      @NonNull ThinTextView tvParsedTime, @NonNull ThinTextView tvSaveTime,
      @NonNull BoldTextView tvViewDetail, @NonNull AppCompatTextView tvViewsCount,
      @NonNull View view5, @NonNull NestedScrollView viewContentLayout,
      @NonNull ViewStub viewStub3, @NonNull ViewStub viewStub4, @NonNull ViewStub viewStub5, @NonNull AppCompatImageView avatarImageView, @NonNull AppCompatImageView voicePlayIcon, @NonNull AppCompatTextView subtitleText) {
    // The order of these assignments does not matter, because each field is set once from its own
    // parameter.
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.voicePlayIcon = voicePlayIcon;
    this.avatarImageView = avatarImageView;
    this.CBtrans = CBtrans;
    this.adTopFrameLayout = adTopFrameLayout;
    this.btnDetailBack = btnDetailBack;
    this.coverImageView = coverImageView;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rvDetailList = rvDetailList;
    this.rvRecommendList = rvRecommendList;
    this.tvDetailTitle = tvDetailTitle;
    this.tvDetailWriter = tvDetailWriter;
    this.tvParsedTime = tvParsedTime;
    this.tvSaveTime = tvSaveTime;
    this.tvViewDetail = tvViewDetail;
    this.tvViewsCount = tvViewsCount;
    this.view5 = view5;
    this.viewContentLayout = viewContentLayout;
    this.viewStub3 = viewStub3;
    this.viewStub4 = viewStub4;
    this.viewStub5 = viewStub5;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back. A given parent still
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout containing all twenty checked IDs. The cast
   * happens only in the final return.
   */
  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends at the throw below.
    int id;
    // Any of the first twenty lookups that finds nothing breaks out of this block to the shared
    // throw, with id still set to the missing ID.
    missingId: {
      id = R.id.CBtrans;
      RelativeLayout CBtrans = ViewBindings.findChildViewById(rootView, id);
      if (CBtrans == null) {
        break missingId;
      }

      id = R.id.adTopFrameLayout;
      FrameLayout adTopFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (adTopFrameLayout == null) {
        break missingId;
      }

      id = R.id.btnDetailBack;
      AppCompatImageView btnDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailBack == null) {
        break missingId;
      }

      // coverBackground must be present for bind to succeed, but the constructor has no parameter
      // for it.
      id = R.id.coverBackground;
      ShapeableImageView coverBackground = ViewBindings.findChildViewById(rootView, id);
      if (coverBackground == null) {
        break missingId;
      }

      id = R.id.coverImageView;
      ShapeableImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The view with ID layoutShare becomes the linearLayout field.
      id = R.id.layoutShare;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvDetailList;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.rvRecommendList;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      AppCompatTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.tvDetailWriter;
      AppCompatTextView tvDetailWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailWriter == null) {
        break missingId;
      }

      id = R.id.tvParsedTime;
      ThinTextView tvParsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvParsedTime == null) {
        break missingId;
      }

      id = R.id.tvSaveTime;
      ThinTextView tvSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTime == null) {
        break missingId;
      }

      id = R.id.tvViewDetail;
      BoldTextView tvViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetail == null) {
        break missingId;
      }

      id = R.id.tvViewsCount;
      AppCompatTextView tvViewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewsCount == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.viewContentLayout;
      NestedScrollView viewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLayout == null) {
        break missingId;
      }

      // bind must run before any of these stubs is inflated. An inflated ViewStub is removed from
      // the hierarchy, so its ID would no longer lead to a ViewStub.
      id = R.id.viewStub3;
      ViewStub viewStub3 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub3 == null) {
        break missingId;
      }

      id = R.id.viewStub4;
      ViewStub viewStub4 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub4 == null) {
        break missingId;
      }

      id = R.id.viewStub5;
      ViewStub viewStub5 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub5 == null) {
        break missingId;
      }

      // These three lookups have no null checks, so they never send control to the throw below.
      // Each value is passed on as returned, even when its ID is absent.
      id = R.id.avatarImageView;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      id = R.id.voicePlayIcon;
      AppCompatImageView voicePlayIcon = ViewBindings.findChildViewById(rootView, id);
      id = R.id.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      // The root is cast to ConstraintLayout only here, after every lookup, so a root of the wrong
      // type fails with ClassCastException at this line.
      return new ActivityNewsDetailsBinding((ConstraintLayout) rootView, CBtrans, adTopFrameLayout,
          btnDetailBack, coverImageView, imageView, linearLayout, rvDetailList, rvRecommendList,
          tvDetailTitle, tvDetailWriter, tvParsedTime, tvSaveTime, tvViewDetail, tvViewsCount, view5,
          viewContentLayout, viewStub3, viewStub4, viewStub5, avatarImageView, voicePlayIcon, subtitleText);
    }
    // getResourceName turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
