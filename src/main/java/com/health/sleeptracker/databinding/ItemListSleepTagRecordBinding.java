/*
 * Wraps an inflated item whose root is a LinearLayout, after confirming that four required
 * children exist. inflate inflates the layout unattached, optionally adds it to the parent, then
 * calls bind. bind looks up the children in a fixed order and throws at the first one missing.
 * Besides the root, it keeps only the last child looked up, under the field extraView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListSleepTagRecordBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   /**
    * Set from the local vLine in bind, which is the view found by the last of the four lookups.
    */
   @NonNull
   public final View extraView;

   public ItemListSleepTagRecordBinding(@NonNull LinearLayout rootView, @NonNull View extraView) {
      this.rootView = rootView;
      this.extraView = extraView;
   }

   @NonNull
   public static ItemListSleepTagRecordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemListSleepTagRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is only used for layout parameters during inflation. It is added to only when
      // attachToParent is true, and then it must not be null.
      View root = inflater.inflate(2131624684, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static ItemListSleepTagRecordBinding bind(@NonNull View rootView) {
      // A missing required child breaks out to the exception below.
      int id;
      // Each null lookup breaks here to the throw, and id names the child that failed. For
      // example, if the first two succeed and tvTag is null, the message names tvTag's resource.
      missingId: {
        id = 2131430017;
        RecyclerView rvRollRecord = ViewBindings.findChildViewById(rootView, 2131430017);
        if (rvRollRecord == null) {
          break missingId;
        }

        id = 2131430779;
        TextView tvEmptyRecord = ViewBindings.findChildViewById(rootView, 2131430779);
        if (tvEmptyRecord == null) {
          break missingId;
        }

        id = 2131431006;
        TextView tvTag = ViewBindings.findChildViewById(rootView, 2131431006);
        if (tvTag == null) {
          break missingId;
        }

        id = 2131431190;
        View vLine = ViewBindings.findChildViewById(rootView, 2131431190);
        if (vLine == null) {
          break missingId;
        }

        // The root cast happens only once every lookup has passed. vLine is passed in second, so
        // it becomes extraView.
        return new ItemListSleepTagRecordBinding((LinearLayout) rootView, vLine);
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
