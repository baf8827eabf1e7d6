/*
 * Builds a holder for the views of the dialog_permission_fullscreen layout. The holder keeps only
 * the root ConstraintLayout, the close image and an info TextView. inflate creates the tree
 * unattached, adds it to the parent when asked, and passes the root to bind. bind requires five
 * children, so a layout that has the three kept views still fails without the other two.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogPermissionFullscreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvInfo;

  /**
   * The parameters come in field order: root, close image, info text.
   */
  public DialogPermissionFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root for bind. The flag is honoured by
    // addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionFullscreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // ivBg, tvGoSetting and tvGoToSetting only guard the layout's shape. Each must exist, but
      // none of them is stored.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvGoSetting;
      AppCompatTextView tvGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSetting == null) {
        break missingId;
      }

      id = R.id.tvGoToSetting;
      AppCompatTextView tvGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSetting == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      // tvInfo is the last check. Only after it passes does the root cast run, so a wrong root
      // type shows up as ClassCastException rather than a missing-view error.
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new DialogPermissionFullscreenBinding((ConstraintLayout) rootView, ivClose, tvInfo);
    }
    // getResourceName converts the failed numeric ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
