/*
 * Wraps an inflated emoji item whose root is a FrameLayout, after checking that three required
 * children are present: an image view, a LinearLayoutCompat and a text view. inflate inflates the
 * layout unattached, optionally adds it to a parent, and calls bind. bind checks the children in a
 * fixed order and throws at the first missing one. Only the root is stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoodEmojiBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   public ItemMoodEmojiBinding(@NonNull FrameLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemMoodEmojiBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMoodEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is added to only when attachToParent is true, and then it must not be null.
      View root = inflater.inflate(2131624689, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMoodEmojiBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // id tracks the current lookup, so the exception names the first child that returned null.
      // Lookups after it are skipped.
      missingId: {
        final TextView tvText;
        id = 2131428833;
        AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, 2131428833);
        if (ivImg == null) {
          break missingId;
        }

        id = 2131429408;
        LinearLayoutCompat layoutImg = ViewBindings.findChildViewById(rootView, 2131429408);
        if (layoutImg == null) {
          break missingId;
        }

        id = 2131430505;
        tvText = ViewBindings.findChildViewById(rootView, 2131430505);
        if (tvText == null) {
          break missingId;
        }

        // The root is cast only after all three lookups pass. A root that is not a FrameLayout
        // fails with ClassCastException.
        return new ItemMoodEmojiBinding((FrameLayout) rootView);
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
