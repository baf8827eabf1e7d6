/*
 * Binds item_dialog_sleep_tag_2, a layout whose root is a single TextView. bind has no children to
 * check and only casts the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class ItemDialogSleepTag2Binding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemDialogSleepTag2Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSleepTag2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSleepTag2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the TextView itself, because attachToRoot is false even when a parent
    // is given.
    View root = inflater.inflate(R.layout.item_dialog_sleep_tag_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSleepTag2Binding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime. This explicit check makes a null
    // argument fail with a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView fails here with ClassCastException.
    return new ItemDialogSleepTag2Binding((TextView) rootView);
  }
}
