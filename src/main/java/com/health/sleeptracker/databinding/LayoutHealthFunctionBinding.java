/*
 * Binds the layout_health_function layout: a LinearLayout root with four LinearLayout items. bind
 * finds fifth_item, sixth_item, seventh_item and eighth_item in that order and stores them as
 * firstItem through fourthItem; the first one missing stops the lookup and is reported in a
 * NullPointerException.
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

public final class LayoutHealthFunctionBinding implements ViewBinding {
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

  public LayoutHealthFunctionBinding(@NonNull LinearLayout rootView,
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
  public static LayoutHealthFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's LinearLayout; attachment is done by
    // addView only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_health_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthFunctionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before the search so the error path can name it; here fifth_item fills
      // firstItem, and each later id fills the next field.
      id = R.id.fifth_item;
      LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.sixth_item;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.seventh_item;
      LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }

      id = R.id.eighth_item;
      LinearLayout fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }

      // Argument order fixes the mapping; the cast requires the root to be a LinearLayout or
      // throws ClassCastException.
      return new LayoutHealthFunctionBinding((LinearLayout) rootView, firstItem, secondItem,
          thirdItem, fourthItem);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
