/*
 * Wraps an inflated item whose root is a LinearLayout, after checking that four required children
 * exist: two image views and two ThinTextView labels. inflate inflates the layout unattached,
 * optionally adds it to a parent, then calls bind. bind looks up the children in order and throws
 * a NullPointerException naming the first one absent. Only the root is kept on the binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemMineSleepItemBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   public ItemMineSleepItemBinding(@NonNull LinearLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemMineSleepItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMineSleepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating unattached and adding manually keeps the root as the returned view. Asking to
      // attach with a null parent makes addView throw.
      View root = inflater.inflate(2131624688, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMineSleepItemBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // Any null lookup jumps past the return to the throw, and id holds the failed child's id.
      // For example, if both images are found and tvDes is null, tvDes's resource is named.
      missingId: {
        final ThinTextView tvDes;
        final ThinTextView tvTitle;
        id = 2131429083;
        AppCompatImageView ivTool = ViewBindings.findChildViewById(rootView, 2131429083);
        if (ivTool == null) {
          break missingId;
        }

        id = 2131429130;
        ShapeableImageView ivToolBg = ViewBindings.findChildViewById(rootView, 2131429130);
        if (ivToolBg == null) {
          break missingId;
        }

        // The cast comes after the two image lookups, so a non-LinearLayout root fails with
        // ClassCastException only when both images exist.
        final LinearLayout root = (LinearLayout) rootView;
        id = 2131430808;
        tvDes = ViewBindings.findChildViewById(rootView, 2131430808);
        if (tvDes == null) {
          break missingId;
        }

        id = 2131430817;
        tvTitle = ViewBindings.findChildViewById(rootView, 2131430817);
        if (tvTitle == null) {
          break missingId;
        }

        return new ItemMineSleepItemBinding(root);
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
