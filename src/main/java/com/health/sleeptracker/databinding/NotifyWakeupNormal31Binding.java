/*
 * Turns the notify_wakeup_normal_31 layout into a binding whose only stored view is its
 * RelativeLayout root. The inflate overloads create the view hierarchy detached and route it
 * through bind, which requires iv_angry, iv_good, tv_action1 and tv_vod, checked in that order,
 * and reports the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class NotifyWakeupNormal31Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public NotifyWakeupNormal31Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyWakeupNormal31Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root that takes no layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyWakeupNormal31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notify_wakeup_normal_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyWakeupNormal31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_angry;
      ImageView ivAngry = ViewBindings.findChildViewById(rootView, id);
      if (ivAngry == null) {
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      // The cast of the root sits between the image and text checks, so a wrong root type fails
      // with ClassCastException rather than with the missing-view message.
      RelativeLayout llContent = (RelativeLayout) rootView;

      id = R.id.tv_action1;
      TextView tvAction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAction1 == null) {
        break missingId;
      }

      id = R.id.tv_vod;
      TextView tvVod = ViewBindings.findChildViewById(rootView, id);
      if (tvVod == null) {
        break missingId;
      }

      return new NotifyWakeupNormal31Binding(llContent);
    }
    // Because id is reassigned before each lookup, it names the failing child here, e.g. tv_vod
    // when every earlier child was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
