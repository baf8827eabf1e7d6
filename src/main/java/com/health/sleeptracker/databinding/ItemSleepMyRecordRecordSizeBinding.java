/*
 * Builds a holder for the item_sleep_my_record_record_size layout. inflate creates the view tree,
 * attaches it only on request and hands the root to bind. bind requires a drag image, a delete
 * container, a drag text and a size text, checked in that order, then wraps the ConstraintLayout
 * root. Only the root is kept, and getRoot returns it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSleepMyRecordRecordSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The children are verified in bind but not stored, so this constructor takes the root alone.
   */
  public ItemSleepMyRecordRecordSizeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is handled separately so the returned
    // view is always the item root.
    View root = inflater.inflate(R.layout.item_sleep_my_record_record_size, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported.
    int id;
    // Each missing child breaks out here with id set to that child's id. When dragImageView and
    // deleteContainer are present but dragTextView is missing, the textSize lookup never runs and
    // dragTextView's id is reported.
    missingId: {
      id = 2131428930;
      AppCompatImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
      if (dragImageView == null) {
        break missingId;
      }

      id = 2131429270;
      LinearLayoutCompat deleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteContainer == null) {
        break missingId;
      }

      id = 2131430570;
      TextView dragTextView = ViewBindings.findChildViewById(rootView, id);
      if (dragTextView == null) {
        break missingId;
      }

      id = 2131430642;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four children were confirmed.
      return new ItemSleepMyRecordRecordSizeBinding((ConstraintLayout) rootView);
    }
    // getResourceName gives a readable name for the failing id, which is used in the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
