/*
 * Builds a holder for the views of the dialog_permission_alarm layout. The holder keeps the root
 * ConstraintLayout, a close image, the tvGoSetting AppCompatTextView and an info TextView. inflate
 * creates the tree, attaches it only when asked, and passes the root to bind. bind requires five
 * children and keeps three of them. ivBg and tvGoToSetting only act as guards: they must exist,
 * but the holder does not keep them.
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

public final class DialogPermissionAlarmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvGoSetting;

  @NonNull
  public final TextView tvInfo;

  /**
   * The parameter order differs from the field order: tvInfo comes first and rootView last.
   * Positional calls must follow this signature and not the order of the fields.
   */
  public DialogPermissionAlarmBinding(@NonNull TextView tvInfo,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvGoSetting,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvGoSetting = tvGoSetting;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no layout params are derived.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, which is the view bind needs. addView then attaches
    // it when the flag is set, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionAlarmBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivBg;
      // ivBg is required but not kept.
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
      // tvGoToSetting must be present next to tvGoSetting, yet only tvGoSetting reaches the
      // holder.
      AppCompatTextView tvGoToSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToSetting == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The arguments are given in the constructor's own order. The cast to ConstraintLayout runs
      // last, after every lookup has passed.
      return new DialogPermissionAlarmBinding(tvInfo, ivClose, tvGoSetting,
          (ConstraintLayout) rootView);
    }
    // The message names the ID held in id, the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
