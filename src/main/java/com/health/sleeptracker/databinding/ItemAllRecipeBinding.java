/*
 * Binds the item_all_recipe layout and is the one binding here that keeps children beyond its
 * root. bind checks fourteen ids in a fixed order and stops at the first absent one. It then
 * stores the four views found at viewDivide1 to viewDivide4 as public fields next to the
 * ConstraintLayout root. The remaining ten children are required to exist but are not kept after
 * bind returns.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemAllRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found at viewDivide1. childView2 to childView4 hold viewDivide2 to viewDivide4
   * in the same order, because bind passes them to the constructor positionally.
   */
  @NonNull
  public final View childView1;

  @NonNull
  public final View childView2;

  @NonNull
  public final View childView3;

  @NonNull
  public final View childView4;

  /**
   * All four View parameters share one type, so the compiler cannot catch a swapped argument.
   * Their order alone decides which divider lands in which field.
   */
  public ItemAllRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull View childView1,
      @NonNull View childView2, @NonNull View childView3, @NonNull View childView4) {
    this.rootView = rootView;
    this.childView1 = childView1;
    this.childView2 = childView2;
    this.childView3 = childView3;
    this.childView4 = childView4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRecipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With both ivStart and tvDesc1 absent, for example, the
      // exception names ivStart only, because the break happens before tvDesc1 is searched.
      id = R.id.clRecipeContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cvupdateContent;
      CardView cvupdateContent = ViewBindings.findChildViewById(rootView, id);
      if (cvupdateContent == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivSwitchImg1;
      // ivSwitchImg1, ivSwitchImg10, ivSwitchImg21 and ivsawitchImg20 must be ShapeableImageView,
      // while ivSwitchImg22 only needs to be an AppCompatImageView. The declared type of each
      // local sets the class check made on assignment.
      ShapeableImageView ivSwitchImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchImg1 == null) {
        break missingId;
      }

      id = R.id.ivSwitchImg10;
      ShapeableImageView ivSwitchImg10 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchImg10 == null) {
        break missingId;
      }

      id = R.id.ivSwitchImg21;
      ShapeableImageView ivSwitchImg21 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchImg21 == null) {
        break missingId;
      }

      id = R.id.ivSwitchImg22;
      AppCompatImageView ivSwitchImg22 = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchImg22 == null) {
        break missingId;
      }

      id = R.id.ivsawitchImg20;
      ShapeableImageView ivsawitchImg20 = ViewBindings.findChildViewById(rootView, id);
      if (ivsawitchImg20 == null) {
        break missingId;
      }

      // The cast comes after eight successful lookups. A root that is not a ConstraintLayout is
      // therefore only detected once those children are confirmed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tvDesc1;
      // tvDesc1 must be a ThinTextView and tvRecipeName a BoldTextView. A plain TextView at either
      // id passes the null check but throws ClassCastException on assignment.
      ThinTextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tvRecipeName;
      BoldTextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.viewDivide1;
      // The dividers are typed only as View, so any view class at these ids is accepted. They are
      // the only lookups whose results outlive this method.
      View viewDivide1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide1 == null) {
        break missingId;
      }

      id = R.id.viewDivide2;
      View viewDivide2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide2 == null) {
        break missingId;
      }

      id = R.id.viewDivide3;
      View viewDivide3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide3 == null) {
        break missingId;
      }

      id = R.id.viewDivide4;
      View viewDivide4 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivide4 == null) {
        break missingId;
      }

      return new ItemAllRecipeBinding(layout, viewDivide1, viewDivide2,
          viewDivide3, viewDivide4);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
