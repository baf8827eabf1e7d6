/*
 * Wraps an inflated breathing type selection item whose root is a RelativeLayout rather than a
 * ConstraintLayout. bind requires the breathe image, note image and content text, casts the root
 * between the second and third lookups, and throws NullPointerException naming the first missing
 * child.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemBreatheTypeSelectBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so the inflated layout's root must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_breathe_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreatheTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.breathe_iv;
      ShapeableImageView breatheIv = ViewBindings.findChildViewById(rootView, id);
      if (breatheIv == null) {
        break missingId;
      }

      id = R.id.note_iv;
      ImageView noteIv = ViewBindings.findChildViewById(rootView, id);
      if (noteIv == null) {
        break missingId;
      }

      // The cast comes after both image lookups, so either missing image is reported before a
      // wrong root type. A missing content_tv is reported only if the cast succeeds.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.content_tv;
      BoldTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      return new ItemBreatheTypeSelectBinding(rootLayout);
    }
    // getResourceName resolves the int id to a name such as package:id/note_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemBreatheTypeSelectBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
