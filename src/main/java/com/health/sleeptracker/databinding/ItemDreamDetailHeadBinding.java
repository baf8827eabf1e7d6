/*
 * Binds item_dream_detail_head, a ConstraintLayout header that must contain two
 * ShapeableImageViews and a BoldTextView. bind checks them in that order, reports the first absent
 * one by resource name, and keeps only the root.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemDreamDetailHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDreamDetailHeadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached. The addView call
    // below attaches it when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dream_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDreamDetailHeadBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131429036;
      // The local is typed as ShapeableImageView. A view of another class under this ID would fail
      // the implicit cast at this assignment rather than produce the missing-view message.
      ShapeableImageView flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = 2131429121;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast follows all three lookups, so missing children are reported before a wrong root
      // type is noticed.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ItemDreamDetailHeadBinding(rootView1);
    }
    // The message names whichever of the three IDs failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
