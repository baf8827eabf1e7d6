/*
 * Builds a holder for the item_sleep_record_bottom layout. inflate creates the view tree and calls
 * bind. bind casts the root to ConstraintLayout before any lookup, then requires an arrow image,
 * three LinearLayout containers and a title, in that order. It returns a holder around the cast
 * root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSleepRecordBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes only the root. The five children are verified but not stored.
   */
  public ItemSleepRecordBottomBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attach set to false the returned view is the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_sleep_record_bottom, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordBottomBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    ConstraintLayout view = (ConstraintLayout) rootView;

    int id;
    // The lookups stop at the first absent child. If favoriteContainer exists but shareContainer
    // does not, id keeps shareContainer's value and the later containers and title are not
    // checked.
    missingId: {
      id = 2131428838;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = 2131429235;
      LinearLayout favoriteContainer = ViewBindings.findChildViewById(rootView, id);
      if (favoriteContainer == null) {
        break missingId;
      }

      id = 2131429236;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = 2131429249;
      LinearLayout soundTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (soundTypeContainer == null) {
        break missingId;
      }

      id = 2131430452;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This uses the cast made at the top of bind, so a root that is not a ConstraintLayout fails
      // before any child is checked.
      return new ItemSleepRecordBottomBinding(view);
    }
    // The resource name replaces the raw id in the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
