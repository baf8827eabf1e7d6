/*
 * Builds a binding for the item_science_detail_content layout that holds its ConstraintLayout
 * root. The inflate overloads inflate the layout and hand the view to bind. bind requires one
 * child, tv_content, and throws a NullPointerException with that id's resource name when it is
 * absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemScienceDetailContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemScienceDetailContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back. It is attached through addView only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_science_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceDetailContentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With a single lookup, this block either returns the binding or breaks with id equal to
    // tv_content's id.
    missingId: {
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after tv_content is found, so a root of another type raises
      // ClassCastException only when the child is present.
      return new ItemScienceDetailContentBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
