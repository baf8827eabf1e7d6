/*
 * Wraps an inflated dialog header whose root is a FrameLayout and exposes its two required
 * children, an image view and a text view, as fields. inflate inflates the layout unattached,
 * optionally adds it to a parent, then calls bind. bind looks up the icon first, then the title,
 * and throws a NullPointerException naming the first one missing. It builds the binding only when
 * both exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMusicPlaylistDialogHeaderBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;

   /**
    * Set from the first lookup in bind, so it is never null on a constructed binding.
    */
   @NonNull
   public final AppCompatImageView icon;

   /**
    * Set from the second lookup in bind. Like icon, it is present whenever bind returns.
    */
   @NonNull
   public final TextView title;

   public ItemMusicPlaylistDialogHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
   }

   @NonNull
   public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation does not attach. When attachToParent is true, parent must not be null or addView
      // throws.
      View root = inflater.inflate(2131624692, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemMusicPlaylistDialogHeaderBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // If the icon lookup fails, the title is never looked up and id names the icon's resource.
      // If only the title is missing, id names the title's resource.
      missingId: {
        final AppCompatImageView icon;
        final TextView title;
        id = 2131429110;
        icon = ViewBindings.findChildViewById(rootView, 2131429110);
        if (icon == null) {
          break missingId;
        }

        id = 2131430873;
        title = ViewBindings.findChildViewById(rootView, 2131430873);
        if (title == null) {
          break missingId;
        }

        // The root is cast only after both children are found. A non-FrameLayout root then fails
        // with ClassCastException.
        return new ItemMusicPlaylistDialogHeaderBinding((FrameLayout) rootView, icon, title);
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
