/*
 * Gives the web-based news details screen typed access to its views. inflate builds
 * R.layout.activity_news_details_web and passes the root to bind. bind checks eight IDs in a fixed
 * order and throws a NullPointerException naming the first one that is missing. It then wraps the
 * webDetailLayout view in a LayoutNewsDetailsWebBinding and reads two more views without a check
 * before calling the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.health.sleeptracker.R;

public final class ActivityNewsDetailsWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout CBtrans;

  @NonNull
  public final AppCompatImageView btnDetailBack;

  @NonNull
  public final LinearLayout layoutCollect;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * Holds the RecyclerView with ID rvRecommendList, so go by that ID when changing the layout.
   */
  @NonNull
  public final RecyclerView rvDetailList;

  @NonNull
  public final AppCompatTextView tvDetailTitle;

  @NonNull
  public final NestedScrollView viewContentLayout;

  /**
   * A nested binding built from the view with ID webDetailLayout. Its children are reached through
   * this object, not through fields here.
   */
  @NonNull
  public final LayoutNewsDetailsWebBinding webDetailLayout;

  /**
   * tvNewsRecommendTitle and repeatedHeader come from lookups that bind does not check, so a
   * missing ID for either does not stop the bind.
   */
  @NonNull
  public final AppCompatTextView tvNewsRecommendTitle;

  @NonNull
  public final View repeatedHeader;

  /**
   * Only stores its arguments. The checks, and the wrapping of webDetailLayout in its own binding,
   * happen in bind first.
   */
  public ActivityNewsDetailsWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout CBtrans, @NonNull AppCompatImageView btnDetailBack,
      @NonNull LinearLayout layoutCollect, @NonNull LinearLayout layoutShare,
      @NonNull RecyclerView rvDetailList, @NonNull AppCompatTextView tvDetailTitle,
      @NonNull NestedScrollView viewContentLayout,
      @NonNull LayoutNewsDetailsWebBinding webDetailLayout, @NonNull AppCompatTextView tvNewsRecommendTitle, @NonNull View repeatedHeader) {
    this.rootView = rootView;
    this.repeatedHeader = repeatedHeader;
    this.tvNewsRecommendTitle = tvNewsRecommendTitle;
    this.CBtrans = CBtrans;
    this.btnDetailBack = btnDetailBack;
    this.layoutCollect = layoutCollect;
    this.layoutShare = layoutShare;
    this.rvDetailList = rvDetailList;
    this.tvDetailTitle = tvDetailTitle;
    this.viewContentLayout = viewContentLayout;
    this.webDetailLayout = webDetailLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back. A given parent still
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.activity_news_details_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsWebBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends at the throw below.
    int id;
    // Any of the eight checked lookups that finds nothing breaks out of this block to the shared
    // throw, with id set to the missing ID.
    missingId: {
      id = R.id.CBtrans;
      RelativeLayout CBtrans = ViewBindings.findChildViewById(rootView, id);
      if (CBtrans == null) {
        break missingId;
      }

      id = R.id.btnDetailBack;
      AppCompatImageView btnDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailBack == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      LinearLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // The view with ID rvRecommendList is the one stored in the rvDetailList field.
      id = R.id.rvRecommendList;
      RecyclerView rvDetailList = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailList == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      AppCompatTextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      id = R.id.viewContentLayout;
      NestedScrollView viewContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewContentLayout == null) {
        break missingId;
      }

      // The null check has to come before the nested bind below, which takes a non-null root.
      id = R.id.webDetailLayout;
      View webDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (webDetailLayout == null) {
        break missingId;
      }
      // Runs only after all eight presence checks have passed.
      LayoutNewsDetailsWebBinding binding_webDetailLayout = LayoutNewsDetailsWebBinding.bind(webDetailLayout);

      // Read without null checks, so these two lookups never send control to the throw below,
      // whatever they return.
      id = R.id.tvNewsRecommendTitle;
      AppCompatTextView tvNewsRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      id = R.id.repeatedHeader;
      View repeatedHeader = ViewBindings.findChildViewById(rootView, id);
      return new ActivityNewsDetailsWebBinding((ConstraintLayout) rootView, CBtrans, btnDetailBack,
          layoutCollect, layoutShare, rvDetailList, tvDetailTitle, viewContentLayout,
          binding_webDetailLayout, tvNewsRecommendTitle, repeatedHeader);
    }
    // getResourceName turns the failing numeric ID into its resource name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
