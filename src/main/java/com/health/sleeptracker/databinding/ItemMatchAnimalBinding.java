/*
 * Wraps an inflated item whose root is a ConstraintLayout, once five required children are found:
 * two image views and three text views from a custom widget library. inflate inflates the layout
 * unattached, optionally adds it to a parent, and calls bind. bind checks the children in a fixed
 * order and throws a NullPointerException naming the first one missing. Only the root is stored on
 * the binding.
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

import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemMatchAnimalBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ItemMatchAnimalBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemMatchAnimalBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMatchAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is inflated detached and added manually. Passing attachToParent true with a null
      // parent makes addView throw.
      View root = inflater.inflate(2131624685, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMatchAnimalBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // Breaking out of this labeled block skips the return. Because id is set just before each
      // lookup, the message always names the child whose lookup returned null.
      missingId: {
        final BoldTextView tvAnimalTitle;
        final ThinTextView tvAnimalType;
        final BoldTextView tvAnimalValue;
        id = 2131428783;
        AppCompatImageView imgAnimal = ViewBindings.findChildViewById(rootView, 2131428783);
        if (imgAnimal == null) {
          break missingId;
        }

        id = 2131428822;
        AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, 2131428822);
        if (ivCheck == null) {
          break missingId;
        }

        id = 2131430369;
        tvAnimalTitle = ViewBindings.findChildViewById(rootView, 2131430369);
        if (tvAnimalTitle == null) {
          break missingId;
        }

        id = 2131430415;
        tvAnimalType = ViewBindings.findChildViewById(rootView, 2131430415);
        if (tvAnimalType == null) {
          break missingId;
        }

        id = 2131430538;
        tvAnimalValue = ViewBindings.findChildViewById(rootView, 2131430538);
        if (tvAnimalValue == null) {
          break missingId;
        }

        // This cast is reached only after all five children are found. A wrong root type then
        // raises ClassCastException.
        return new ItemMatchAnimalBinding((ConstraintLayout) rootView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
    }
}
