/*
 * Binds the item_ai_doctor_history layout under a LinearLayout root. bind looks up imgClose and
 * imgStart as AppCompatImageView, casts the root, and then looks up tvDate and tvHistoryTitle as
 * AppCompatTextView. Any null lookup ends the block and raises a NullPointerException naming that
 * id. Only the root is kept in the binding.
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

public final class ItemTorviMexHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemTorviMexHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorviMexHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. addView below attaches the view when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ai_doctor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviMexHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgStart;
      AppCompatImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // The cast sits between the image and text lookups. A missing imgClose or imgStart is
      // reported before a wrong root type, but a missing tvDate is reported after it.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      // tvHistoryTitle is the last required child, so it appears in the exception only when the
      // other three were found.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTorviMexHistoryBinding(layout);
    }
    // The id stored before the failed lookup is resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
