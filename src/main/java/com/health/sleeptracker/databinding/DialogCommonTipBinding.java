/*
 * Binds the dialog_common_tip layout, a FrameLayout holding two separator views and four text
 * views. Both inflate methods create the view tree and pass its root to bind. bind resolves six
 * ids in order and returns a binding, or throws a NullPointerException naming the first id it
 * could not find. Several fields hold views whose ids differ from the field names, so the mapping
 * in bind is the reference for which view each field holds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogCommonTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view with id v_top.
   */
  @NonNull
  public final View vLine1;

  /**
   * Holds the view with id tvTitle.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with id tvTextT, not an id named tvMsg.
   */
  @NonNull
  public final TextView tvMsg;

  /**
   * Holds the view with id tvTip.
   */
  @NonNull
  public final TextView tvTip;

  /**
   * Holds the view with id button_t_v, typed as a plain TextView.
   */
  @NonNull
  public final TextView tvTryAgain;

  /**
   * Holds the view with id v_line_1.
   */
  @NonNull
  public final View vLine2;

  public DialogCommonTipBinding(@NonNull FrameLayout rootView, @NonNull View vLine1,
      @NonNull TextView tvTitle, @NonNull TextView tvMsg, @NonNull TextView tvTip,
      @NonNull TextView tvTryAgain, @NonNull View vLine2) {
    this.rootView = rootView;
    this.vLine1 = vLine1;
    this.tvTitle = tvTitle;
    this.tvMsg = tvMsg;
    this.tvTip = tvTip;
    this.tvTryAgain = tvTryAgain;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root passed to bind, cast there to FrameLayout.
    return rootView;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_common_tip, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The top line is looked up under v_top and becomes vLine1. The later v_line_1 lookup
      // becomes vLine2.
      id = R.id.v_top;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view under tvTextT is stored as tvMsg.
      id = R.id.tvTextT;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.button_t_v;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all six
      // lookups succeeded.
      return new DialogCommonTipBinding((FrameLayout) rootView, vLine1, tvTitle, tvMsg, tvTip,
          tvTryAgain, vLine2);
    }
    // Reached only through a break, with id left at the failed lookup. For instance, a layout
    // lacking tvTip gives a message ending in ":id/tvTip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
