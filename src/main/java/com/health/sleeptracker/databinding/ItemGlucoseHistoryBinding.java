/*
 * Binds the glucose history row layout to code. The two inflate overloads build
 * R.layout.item_glucose_history, add it to a parent only when asked, and pass the row root to
 * bind. bind looks up seven required children by id in a fixed order, and throws as soon as one is
 * missing. When all are found, it wraps the root as a ConstraintLayout and keeps the child with id
 * view as secondaryView. getRoot hands back that same root for placing in a hierarchy or list
 * holder.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemGlucoseHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Child found under R.id.view; it is stored only after all seven lookups in bind have succeeded.
   */
  @NonNull
  public final View secondaryView;

  public ItemGlucoseHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View secondaryView) {
    this.rootView = rootView;
    this.secondaryView = secondaryView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, is passed only so it can supply layout params. Attaching is
    // done separately, because inflating with attach set to true would return the parent instead
    // of the row root that bind needs.
    View root = inflater.inflate(R.layout.item_glucose_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlucoseHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // first missing child. If hrLayout is present but recordTemp is missing, the message names
    // recordTemp and the later ids are never checked.
    missingId: {
      id = R.id.hrLayout;
      LinearLayout hrLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrLayout == null) {
        break missingId;
      }

      id = R.id.recordTemp;
      ThinTextView recordTemp = ViewBindings.findChildViewById(rootView, id);
      if (recordTemp == null) {
        break missingId;
      }

      id = R.id.recordTime;
      BoldTextView recordTime = ViewBindings.findChildViewById(rootView, id);
      if (recordTime == null) {
        break missingId;
      }

      id = R.id.recordType;
      ThinTextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      id = R.id.useTips;
      BoldTextView useTips = ViewBindings.findChildViewById(rootView, id);
      if (useTips == null) {
        break missingId;
      }

      id = R.id.useTipsTitleMore;
      ThinTextView useTipsTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (useTipsTitleMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ConstraintLayout.
      return new ItemGlucoseHistoryBinding((ConstraintLayout) rootView, view);
    }
    // Reached only through a break; the resource name of the recorded id makes the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
