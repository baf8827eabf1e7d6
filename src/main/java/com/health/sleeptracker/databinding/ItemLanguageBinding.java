/*
 * Wraps an inflated language list item whose root is a ConstraintLayout, after checking that four
 * required children are present. inflate inflates the layout unattached, optionally adds it to the
 * parent, then calls bind. bind looks up the children in a fixed order and throws at the first one
 * missing, naming its resource. Only the root is stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.CommonCheck;

public final class ItemLanguageBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   public ItemLanguageBinding(@NonNull ConstraintLayout rootView) {
      this.rootView = rootView;
   }

   @NonNull
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false keeps the item root as the returned view. A true
      // attachToParent with a null parent fails at addView.
      View root = inflater.inflate(2131624682, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemLanguageBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // The labeled block routes any null lookup to the throw below, with id set to that lookup's
      // id, so the error names the first absent child, not all of them.
      missingId: {
        final AppCompatImageView iconLang;
        final AppCompatTextView title;
        final CommonCheck tvRadioCheck;
        id = 2131428153;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, 2131428153);
        if (container == null) {
          break missingId;
        }

        id = 2131429074;
        iconLang = ViewBindings.findChildViewById(rootView, 2131429074);
        if (iconLang == null) {
          break missingId;
        }

        id = 2131430876;
        title = ViewBindings.findChildViewById(rootView, 2131430876);
        if (title == null) {
          break missingId;
        }

        id = 2131431147;
        tvRadioCheck = ViewBindings.findChildViewById(rootView, 2131431147);
        if (tvRadioCheck == null) {
          break missingId;
        }

        // The cast comes after all four lookups succeed. A root that is not a ConstraintLayout
        // then fails with ClassCastException rather than the missing-view error.
        return new ItemLanguageBinding((ConstraintLayout) rootView);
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
