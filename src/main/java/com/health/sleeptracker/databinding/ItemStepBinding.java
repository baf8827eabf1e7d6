/*
 * Inflates or wraps the item_step layout and requires a single ThinTextView descendant. inflate
 * hands the root to bind. bind checks that child and then casts the root to ConstraintLayout for
 * the binding, or throws naming the absent id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ItemStepBinding implements ViewBinding {
  /**
   * The root is the only view kept. The checked child is not stored.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-built LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. The addView below does, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast sits at the return, so a wrong root type is detected only after the child check
   * passes.
   */
  @NonNull
  public static ItemStepBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    int id;
    // With one check, only 2131430960 can reach the exception message.
    missingId: {
      id = 2131430960;
      ThinTextView targetTv = ViewBindings.findChildViewById(rootView, id);
      if (targetTv == null) {
        break missingId;
      }

      return new ItemStepBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
