/*
 * Binds the item_ai_doctor_chat_recevier_net_error layout. bind casts the root to ConstraintLayout
 * first, then requires ivErrorAvatar as an AppCompatImageView, llContent as a LinearLayout and
 * tvContent as a TextView. The binding keeps only that root, so the checks serve purely as
 * validation of the inflated tree.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemTorviMexChatRecevierNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemTorviMexChatRecevierNetErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTorviMexChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTorviMexChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. With attachToParent true, the addView below places the new
    // root as the last child of parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTorviMexChatRecevierNetErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a wrongly typed root is reported before any missing child, even if
      // ivErrorAvatar is also absent.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivErrorAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llContent;
      // llContent must be a LinearLayout. Another ViewGroup type at that id throws
      // ClassCastException on assignment.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      // Typed as TextView, so subclasses such as AppCompatTextView at tvContent also pass.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemTorviMexChatRecevierNetErrorBinding(layout);
    }
    // The message carries the resolved name of the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
