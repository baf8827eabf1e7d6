/*
 * Binds item_dialog_music_timer, whose root is a LinearLayout, and exposes an ImageView and a
 * TextView alongside the root. bind finds both children, throwing NullPointerException with the
 * first missing one's name, then builds the binding. inflate routes through bind, so both entry
 * points apply the same checks.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemDialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, because bind passes the root for both constructor
   * arguments. Changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView title;

  public ItemDialogMusicTimerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout llContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.llContainer = llContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that container.
    // The addView call below must then have a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_music_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMusicTimerBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131428807;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. A root that is not
      // a LinearLayout throws ClassCastException here, after the icon check.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = 2131430652;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The same LinearLayout fills both rootView and llContainer, while icon and title are the
      // children found above.
      return new ItemDialogMusicTimerBinding(llContainer, icon, llContainer, title);
    }
    // The message names the last ID tried, either the icon's or the title's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
