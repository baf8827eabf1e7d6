/*
 * Wraps an inflated tag item whose root is a FrameLayout and requires one text child. It matches
 * ItemMoodTagBinding's child lookup but inflates a different layout resource. inflate inflates the
 * layout unattached, optionally adds it to a parent, then calls bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoodTag2Binding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   public ItemMoodTag2Binding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemMoodTag2Binding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMoodTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true, parent must be non-null or addView throws.
      View root = inflater.inflate(2131624691, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMoodTag2Binding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // With a single lookup, id can only name the text child when the exception is thrown.
      missingId: {
        final TextView tvText;
        id = 2131430629;
        tvText = ViewBindings.findChildViewById(rootView, 2131430629);
        if (tvText == null) {
          break missingId;
        }

        // This cast is reached only if the text child exists. A non-FrameLayout root then raises
        // ClassCastException.
        return new ItemMoodTag2Binding((FrameLayout) rootView);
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
