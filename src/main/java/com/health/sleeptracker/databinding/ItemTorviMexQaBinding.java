/*
 * Binds the item_ai_doctor_qa layout, requiring an AppCompatImageView at imgStart and an
 * AppCompatTextView at tvQuestion. bind checks imgStart, casts the root to LinearLayout, checks
 * tvQuestion, and wraps the root. No child reference is stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemTorviMexQaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTorviMexQaBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviMexQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorviMexQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so parent only shapes the layout
    // params.
    View root = inflater.inflate(R.layout.item_ai_doctor_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviMexQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgStart;
      AppCompatImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // The cast follows the imgStart lookup. A missing imgStart is reported before a root of the
      // wrong type.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvQuestion;
      // tvQuestion must be an AppCompatTextView. A plain TextView at that id throws
      // ClassCastException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTorviMexQaBinding(layout);
    }
    // Reached only by a break, so id holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
