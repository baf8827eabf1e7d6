/*
 * Binds the item_ai_doctor_chat_send layout under a ConstraintLayout root. bind requires three
 * AppCompatImageView children at ivAvatar, ivCopy and ivSendState, plus a TextView at
 * tvSendContent. It checks them in that order and stops at the first absent one. None of the
 * children is stored, so getRoot is the binding's only view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemTorviMexChatSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTorviMexChatSendBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviMexChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorviMexChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviMexChatSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Checks run ivAvatar, ivCopy, ivSendState, then tvSendContent. With ivCopy and
      // tvSendContent both missing, only ivCopy is named.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivSendState;
      AppCompatImageView ivSendState = ViewBindings.findChildViewById(rootView, id);
      if (ivSendState == null) {
        break missingId;
      }

      id = R.id.tvSendContent;
      // Declared as TextView, so any TextView subclass at tvSendContent satisfies the assignment.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast is done only after all four lookups succeed.
      return new ItemTorviMexChatSendBinding((ConstraintLayout) rootView);
    }
    // The id is turned into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
