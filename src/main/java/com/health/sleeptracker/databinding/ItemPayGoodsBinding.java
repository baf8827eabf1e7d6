/*
 * Inflates the item_pay_goods layout or wraps an inflated one, confirms that five required
 * children exist, and exposes only the ConstraintLayout root. Both inflate overloads pass their
 * view to bind, so a caller gets either a complete binding or an exception, never a partly checked
 * one.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemPayGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPayGoodsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout params, and it returns the inflated view
    // itself rather than parent, which is the root bind needs.
    View root = inflater.inflate(R.layout.item_pay_goods, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayGoodsBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // id is assigned before every lookup, so a break leaves it on the first absent child in lookup
    // order; if promotionIcon and tvPrice are both absent, promotionIcon is the one reported.
    missingId: {
      id = R.id.promotionBg;
      Group promotionBg = ViewBindings.findChildViewById(rootView, id);
      if (promotionBg == null) {
        break missingId;
      }

      id = R.id.promotionIcon;
      AppCompatImageView promotionIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionIcon == null) {
        break missingId;
      }

      id = R.id.promotionLeftIcon;
      AppCompatImageView promotionLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (promotionLeftIcon == null) {
        break missingId;
      }

      id = R.id.promotionText;
      ThinTextView promotionText = ViewBindings.findChildViewById(rootView, id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      ThinTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The found children only prove presence and are not stored; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemPayGoodsBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
