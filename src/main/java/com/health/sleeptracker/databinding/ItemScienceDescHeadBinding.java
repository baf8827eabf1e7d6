/*
 * Builds a binding for the item_science_desc_head layout, whose root is a ConstraintSpringButton,
 * and keeps only that root. Both inflate overloads end in bind. bind casts the root, then requires
 * img_cover, img_history_icon and tv_title in that order, and throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ConstraintSpringButton;

public final class ItemScienceDescHeadBinding implements ViewBinding {
  @NonNull
  public final ConstraintSpringButton rootView;

  public ItemScienceDescHeadBinding(@NonNull ConstraintSpringButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceDescHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, is returned and bound. Attaching to
    // the parent happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_science_desc_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceDescHeadBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks here with id set to the id that failed, skipping the return.
    missingId: {
      // The cast comes first, so a root that is not a ConstraintSpringButton fails with
      // ClassCastException before any child is checked.
      ConstraintSpringButton root = (ConstraintSpringButton) rootView;

      id = R.id.img_cover;
      ShapeableImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_history_icon;
      AppCompatImageView imgHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemScienceDescHeadBinding(root);
    }
    // getResourceName gives a name such as package:id/img_cover, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
