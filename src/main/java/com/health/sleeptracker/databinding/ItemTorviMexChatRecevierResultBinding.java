/*
 * Binds the item_ai_doctor_chat_recevier_result layout, requiring an AppCompatImageView at
 * ivAvatar and an AppCompatTextView at tvResult. Either inflate overload ends in bind, which
 * checks both children and only then casts the root to ConstraintLayout. The root is the only view
 * the binding holds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemTorviMexChatRecevierResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTorviMexChatRecevierResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviMexChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorviMexChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView. The parent, when non-null, only
    // provides layout params.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviMexChatRecevierResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // ivAvatar is checked before tvResult. If both are absent, the exception names ivAvatar.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast follows both lookups. A non-ConstraintLayout root with both children present
      // throws ClassCastException here.
      return new ItemTorviMexChatRecevierResultBinding((ConstraintLayout) rootView);
    }
    // Only reached by a break, with id holding the first child found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
