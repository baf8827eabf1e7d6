/*
 * Binds the layout_health_function_2 layout: a LinearLayout root containing four LinearLayout
 * items. inflate produces the root and bind looks up first_item through fourth_item in order,
 * building the binding only if all four exist, so each field maps to the id of the same ordinal
 * name.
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

public final class LayoutHealthFunction2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final LinearLayout thirdItem;

  @NonNull
  public final LinearLayout fourthItem;

  public LayoutHealthFunction2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstItem, @NonNull LinearLayout secondItem,
      @NonNull LinearLayout thirdItem, @NonNull LinearLayout fourthItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthFunction2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthFunction2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the root LinearLayout; attaching, if
    // requested, is done by addView with a parent that must be non-null.
    View root = inflater.inflate(R.layout.layout_health_function_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthFunction2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a jump target: a null lookup breaks out with id naming that view,
    // and control cannot fall off the end because the last statement returns.
    missingId: {
      id = R.id.first_item;
      LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.second_item;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.third_item;
      LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.fourth_item;
      LinearLayout fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // Built only once all four items are found; the root must itself be a LinearLayout or the
      // cast throws ClassCastException.
      return new LayoutHealthFunction2Binding((LinearLayout) rootView, firstItem, secondItem,
          thirdItem, fourthItem);
    }
    // Converts the failing id into its resource name so the exception says which item the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
