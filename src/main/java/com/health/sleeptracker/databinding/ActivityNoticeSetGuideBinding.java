/*
 * Binds the activity_notice_set_guide layout, including one nested binding. inflate builds the
 * view tree from that layout and passes its root to bind. bind checks fifteen children by id in a
 * fixed order and throws on the first one absent. Of those, it keeps five views and wraps a sixth,
 * the placeholder container, in a LayoutNative12PlaceholderBinding. The field comments map each
 * kept field to its id, since the constructor's parameter names match neither the fields nor the
 * ids.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeSetGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * imageView holds the view with id ac.
   */
  @NonNull
  public final AppCompatImageView imageView;

  /**
   * secondImageView holds the view with id iv_pager_2.
   */
  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * thirdImageView holds the view with id iv_pager_3.
   */
  @NonNull
  public final AppCompatImageView thirdImageView;

  /**
   * boldTextView holds the view with id tv_401. The view with id tv_40 is only checked for existence.
   */
  @NonNull
  public final BoldTextView boldTextView;

  /**
   * secondBoldTextView holds the view with id tv25.
   */
  @NonNull
  public final BoldTextView secondBoldTextView;

  /**
   * placeholderBinding wraps the view with id v_ad_place_holder_layout, bound through
   * LayoutNative12PlaceholderBinding.bind.
   */
  @NonNull
  public final LayoutNative12PlaceholderBinding placeholderBinding;

  /**
   * Parameter bg fills secondImageView, tv40 fills boldTextView, and tv603 fills
   * secondBoldTextView; bind passes iv_pager_2, tv_401 and tv25 into them.
   */
  public ActivityNoticeSetGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ac, @NonNull AppCompatImageView bg,
      @NonNull AppCompatImageView ivPager3, @NonNull BoldTextView tv40,
      @NonNull BoldTextView tv603, @NonNull LayoutNative12PlaceholderBinding vAdPlaceHolderLayout) {
    this.rootView = rootView;
    this.imageView = ac;
    this.secondImageView = bg;
    this.thirdImageView = ivPager3;
    this.boldTextView = tv40;
    this.secondBoldTextView = tv603;
    this.placeholderBinding = vAdPlaceHolderLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root unattached; the caller is expected to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_set_guide, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeSetGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labeled block skips the return, leaving id set to the lookup that failed.
    missingId: {
      // cl1 and cl_top come first, so they are reported ahead of any later missing view.
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.ac;
      AppCompatImageView ac = ViewBindings.findChildViewById(rootView, id);
      if (ac == null) {
        break missingId;
      }

      id = R.id.img_01;
      ShapeableImageView img01 = ViewBindings.findChildViewById(rootView, id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.img_02;
      ShapeableImageView img02 = ViewBindings.findChildViewById(rootView, id);
      if (img02 == null) {
        break missingId;
      }

      id = R.id.img_03;
      ShapeableImageView img03 = ViewBindings.findChildViewById(rootView, id);
      if (img03 == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_pager_2;
      AppCompatImageView ivPager2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPager2 == null) {
        break missingId;
      }

      id = R.id.iv_pager_3;
      AppCompatImageView ivPager3 = ViewBindings.findChildViewById(rootView, id);
      if (ivPager3 == null) {
        break missingId;
      }

      // The view with id tv100 goes into a local named tv20 and serves only as a presence check.
      id = R.id.tv100;
      BoldTextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv_40;
      BoldTextView tv40 = ViewBindings.findChildViewById(rootView, id);
      if (tv40 == null) {
        break missingId;
      }

      id = R.id.tv_401;
      BoldTextView tv401 = ViewBindings.findChildViewById(rootView, id);
      if (tv401 == null) {
        break missingId;
      }

      id = R.id.tv25;
      BoldTextView tv603 = ViewBindings.findChildViewById(rootView, id);
      if (tv603 == null) {
        break missingId;
      }

      id = R.id.tv50;
      BoldTextView tv999 = ViewBindings.findChildViewById(rootView, id);
      if (tv999 == null) {
        break missingId;
      }

      // The placeholder is fetched as a plain View because it is handed to another binding class
      // rather than stored directly.
      id = R.id.v_ad_place_holder_layout;
      View vAdPlaceHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (vAdPlaceHolderLayout == null) {
        break missingId;
      }
      // The nested binding is created only after the presence check, so a missing placeholder is
      // reported by this class's own message.
      LayoutNative12PlaceholderBinding bindingVAdPlaceHolderLayout = LayoutNative12PlaceholderBinding.bind(vAdPlaceHolderLayout);

      // ivPager2 and tv401 take the constructor slots named bg and tv40, and the cast requires a
      // ConstraintLayout root.
      return new ActivityNoticeSetGuideBinding((ConstraintLayout) rootView, ac, ivPager2,
          ivPager3, tv401, tv603, bindingVAdPlaceHolderLayout);
    }
    // The message uses the full resource name of the failed id. For example, with every view
    // present except tv50, id holds R.id.tv50 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
