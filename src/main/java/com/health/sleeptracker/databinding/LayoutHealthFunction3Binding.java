/*
 * Binds the layout_health_function_3 layout: a LinearLayout root with four LinearLayout items.
 * bind looks up second_item, sixth_item, seventh_item and eighth_item in that order and, if all
 * are present, stores them as firstItem, secondItem, thirdItem and fourthItem, so fields and ids
 * do not share names.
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

public final class LayoutHealthFunction3Binding implements ViewBinding {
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

  public LayoutHealthFunction3Binding(@NonNull LinearLayout rootView,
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
  public static LayoutHealthFunction3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthFunction3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the root LinearLayout for bind; a parent is only needed, and
    // then must be non-null, when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_health_function_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthFunction3Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out with id holding that view's id, so the error names the first of
    // the four that is missing.
    missingId: {
      id = R.id.second_item;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.sixth_item;
      LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.seventh_item;
      LinearLayout fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      id = R.id.eighth_item;
      LinearLayout fifthItem = ViewBindings.findChildViewById(rootView, id);
      if (fifthItem == null) {
        break missingId;
      }

      // Arguments shift by one: local secondItem becomes field firstItem, thirdItem becomes
      // secondItem, fourthItem becomes thirdItem and fifthItem becomes fourthItem.
      return new LayoutHealthFunction3Binding((LinearLayout) rootView, secondItem, thirdItem,
          fourthItem, fifthItem);
    }
    // Reports the missing view by resource name; no binding is returned when any item is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
