/*
 * Inflates or binds the item_recipe layout, whose root is a CardView. It requires thirteen
 * children and keeps four plain View children alongside the root. bind checks the ids in a fixed
 * order and stops at the first one it cannot find. The views found under tvtop, tvtopRight, tv_dot
 * and tv_value become topLine, topLineRight, tvDot and tvValue.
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

public final class ItemRecipeBinding implements ViewBinding {
  /**
   * A CardView rather than a ConstraintLayout, so a layout with a different root type fails in
   * bind.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topLineRight;

  @NonNull
  public final View tvDot;

  @NonNull
  public final View tvValue;

  /**
   * The parameter order matches the field order; bind passes tvtop, tvtopRight, tv_dot and
   * tv_value in that order.
   */
  public ItemRecipeBinding(@NonNull CardView rootView, @NonNull View topLine,
      @NonNull View topLineRight, @NonNull View tvDot, @NonNull View tvValue) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.topLineRight = topLineRight;
    this.tvDot = tvDot;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      id = R.id.clBg;
      // clBg is a ConstraintLayout found inside the CardView root, and it is checked first.
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.ivPro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.listImg;
      ShapeableImageView listImg = ViewBindings.findChildViewById(rootView, id);
      if (listImg == null) {
        break missingId;
      }

      // playIcon and shade are assigned to the same type as listImg; a view of another type under
      // any of these ids throws ClassCastException at assignment instead of breaking.
      id = R.id.playIcon;
      ShapeableImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.shade;
      ShapeableImageView shade = ViewBindings.findChildViewById(rootView, id);
      if (shade == null) {
        break missingId;
      }

      id = R.id.topRight;
      AppCompatImageView topRight = ViewBindings.findChildViewById(rootView, id);
      if (topRight == null) {
        break missingId;
      }

      // This lookup uses a numeric literal rather than an R.id field; it must still match a child
      // of this layout, or bind throws with the name that value resolves to.
      id = 2131429173;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // The root cast follows seven lookups, so a non-CardView root that lacks any of those
      // children reports the missing view rather than a ClassCastException.
      CardView llContent = (CardView) rootView;

      id = R.id.tvDuration;
      ThinTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvWhite;
      BoldTextView tvWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvWhite == null) {
        break missingId;
      }

      id = R.id.tvtop;
      View tvtop = ViewBindings.findChildViewById(rootView, id);
      if (tvtop == null) {
        break missingId;
      }

      id = R.id.tvtopRight;
      View tvtopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvtopRight == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      View tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_value;
      View tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // tvtop becomes topLine and tvtopRight becomes topLineRight; the ids differ from the field
      // names.
      return new ItemRecipeBinding(llContent, tvtop, tvtopRight, tvDot, tvValue);
    }
    // For example, if only tv_value is absent, every earlier lookup succeeded and the message
    // names tv_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
