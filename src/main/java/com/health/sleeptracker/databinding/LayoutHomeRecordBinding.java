/*
 * Inflates or wraps the record home card. Its root is a LinearLayout and its one required child is
 * tv_add_record. Both inflate overloads pass through bind, which throws with that id's name when
 * the child is absent and otherwise wraps the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutHomeRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent supplies layout params only. addView
    // then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecordBinding bind(@NonNull View rootView) {
    int id = R.id.tv_add_record;
    // findChildViewById searches only beneath the root, so a root that itself carried this id
    // would not satisfy the check.
    BoldTextView tvAddRecord = ViewBindings.findChildViewById(rootView, id);
    if (tvAddRecord == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout, or this cast throws ClassCastException after the
    // lookup succeeds.
    return new LayoutHomeRecordBinding((LinearLayout) rootView);
  }
}
