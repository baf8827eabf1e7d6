/*
 * Wraps an item layout whose root is itself an AppCompatImageView, so there are no children to
 * check. inflate inflates the layout unattached, adds it to the parent if asked, and calls bind,
 * which only checks for null and casts.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemLevelBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView rootView;

   public ItemLevelBinding(@NonNull AppCompatImageView rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131624683, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemLevelBinding bind(@NonNull View rootView) {
      // An explicit null check gives a NullPointerException named "rootView". A non-null view of
      // another type fails at the cast below instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ItemLevelBinding((AppCompatImageView) rootView);
    }

   @NonNull
   @Override
   public final View getRoot() {
      return rootView;
    }
}
