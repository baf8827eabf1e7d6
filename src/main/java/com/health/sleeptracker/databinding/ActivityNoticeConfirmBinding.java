/*
 * Binds the activity_notice_confirm layout. inflate builds the view tree from that layout and
 * passes its root to bind. bind checks twenty-one children by id in a fixed order and throws on
 * the first one that is absent. Only three of them are kept in fields, under names that differ
 * from their ids, so the field comments map each field to its id. Callers display getRoot and
 * reach the kept views through those fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * textView holds the view with id main_title, not a view with its own id.
   */
  @NonNull
  public final BoldTextView textView;

  /**
   * footerTextView holds the view with id iv_pager_3, which bind names saveTip. That view only has to be
   * a TextView.
   */
  @NonNull
  public final TextView footerTextView;

  /**
   * contentText holds the view with id tv25.
   */
  @NonNull
  public final BoldTextView contentText;

  /**
   * Parameter names differ from the fields they fill: btStart goes to textView, tvCancel to
   * footerTextView, and tvTip to contentText.
   */
  public ActivityNoticeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView btStart, @NonNull TextView tvCancel, @NonNull BoldTextView tvTip) {
    this.rootView = rootView;
    this.textView = btStart;
    this.footerTextView = tvCancel;
    this.contentText = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root unattached, with no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_notice_confirm, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeConfirmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break from this labeled block skips the return, and id then names the lookup that failed.
    missingId: {
      // Because of this order, app_title is the id reported when every required view is missing.
      id = R.id.app_title;
      AppCompatTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cut_img;
      AppCompatImageView cutImg = ViewBindings.findChildViewById(rootView, id);
      if (cutImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ShapeableImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ShapeableImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // main_title is the first of the three views kept; the views found before it are presence
      // checks only.
      id = R.id.main_title;
      BoldTextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.iv_pager_3;
      // iv_pager_3 is taken here as a TextView and stored as footerTextView, whatever its id
      // suggests.
      TextView saveTip = ViewBindings.findChildViewById(rootView, id);
      if (saveTip == null) {
        break missingId;
      }

      id = R.id.tv100;
      BoldTextView tv100 = ViewBindings.findChildViewById(rootView, id);
      if (tv100 == null) {
        break missingId;
      }

      id = R.id.tv1001;
      BoldTextView tv1001 = ViewBindings.findChildViewById(rootView, id);
      if (tv1001 == null) {
        break missingId;
      }

      id = R.id.tv1002;
      BoldTextView tv1002 = ViewBindings.findChildViewById(rootView, id);
      if (tv1002 == null) {
        break missingId;
      }

      id = R.id.tv150;
      BoldTextView tv150 = ViewBindings.findChildViewById(rootView, id);
      if (tv150 == null) {
        break missingId;
      }

      id = R.id.tv1501;
      BoldTextView tv1501 = ViewBindings.findChildViewById(rootView, id);
      if (tv1501 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      // tv25 is the last of the kept views; tv_desc and tv50 after it are still required before
      // binding succeeds.
      id = R.id.tv25;
      BoldTextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv50;
      BoldTextView tv50 = ViewBindings.findChildViewById(rootView, id);
      if (tv50 == null) {
        break missingId;
      }

      // Of the twenty-one views found, only mainTitle, saveTip and tv25 are passed on. The cast
      // requires a ConstraintLayout root.
      return new ActivityNoticeConfirmBinding((ConstraintLayout) rootView, mainTitle, saveTip,
          tv25);
    }
    // The message uses the full resource name of the failed id. For example, if all views up to
    // tv2 exist but tv21 is absent, id holds R.id.tv21 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
