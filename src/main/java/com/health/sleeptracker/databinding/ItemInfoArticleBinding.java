/*
 * Wraps an inflated list item whose root is a ConstraintLayout, after checking that five required
 * children exist. Both inflate overloads inflate the layout without attaching it, add it to the
 * parent if asked, and then pass it to bind, which does all the checking. bind looks up each child
 * by id in a fixed order and stops at the first one that is absent, naming its resource in a
 * NullPointerException. Only the root is kept as a field, so callers reach the children through
 * it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemInfoArticleBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ItemInfoArticleBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemInfoArticleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemInfoArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached and then added by hand, so the returned View is
      // the layout's own root. When attachToParent is true, parent must be non-null or addView
      // throws.
      View root = inflater.inflate(2131624681, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemInfoArticleBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // Each failed lookup breaks out of this labeled block past the return, and id still holds
      // the id that failed. For example, if the first two lookups succeed and the placeholder is
      // null, the message names the placeholder's resource.
      missingId: {
        final TextView sourceTitle;
        final TextView title;
        id = 2131428164;
        ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, 2131428164);
        if (constraint == null) {
          break missingId;
        }

        id = 2131429074;
        ShapeableImageView imageArticle = ViewBindings.findChildViewById(rootView, 2131429074);
        if (imageArticle == null) {
          break missingId;
        }

        // The cast runs only after two lookups pass, so a root of another type raises
        // ClassCastException only when those children exist.
        final ConstraintLayout root = (ConstraintLayout) rootView;
        id = 2131430078;
        View placeholder = ViewBindings.findChildViewById(rootView, 2131430078);
        if (placeholder == null) {
          break missingId;
        }
        // The returned nested binding is not kept. Any exception it throws passes straight out,
        // not through the missing-id path below.
        ShimmerInfoItemBinding.bind(placeholder);

        id = 2131430739;
        sourceTitle = ViewBindings.findChildViewById(rootView, 2131430739);
        if (sourceTitle == null) {
          break missingId;
        }

        id = 2131430876;
        title = ViewBindings.findChildViewById(rootView, 2131430876);
        if (title == null) {
          break missingId;
        }

        return new ItemInfoArticleBinding(root);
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
