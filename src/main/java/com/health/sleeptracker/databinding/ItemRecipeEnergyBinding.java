/*
 * Builds a binding for the item_recipe_energy layout that holds only its LinearLayout root. Both
 * inflate overloads inflate the layout and pass the new view to bind. bind checks that img_value,
 * tv_name, tv_subtitle and tv_value exist below the root, in that order, and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemRecipeEnergyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemRecipeEnergyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecipeEnergyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecipeEnergyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root rather than the parent. The
    // view is attached by hand below, and only on request, so bind always receives the item
    // itself.
    View root = inflater.inflate(R.layout.item_recipe_energy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecipeEnergyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that failed. If
    // tv_name and tv_value are both absent, tv_name is reported because it is checked first.
    missingId: {
      id = R.id.img_value;
      ShapeableImageView imgValue = ViewBindings.findChildViewById(rootView, id);
      if (imgValue == null) {
        break missingId;
      }

      // The cast comes after the img_value check, so a missing img_value is reported before a root
      // of the wrong type raises ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.tv_name;
      ThinTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      ThinTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      ThinTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemRecipeEnergyBinding(linearLayout);
    }
    // getResourceName turns the integer id into a name such as package:id/tv_name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
