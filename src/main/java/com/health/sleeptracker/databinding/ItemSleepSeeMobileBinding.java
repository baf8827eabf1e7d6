/*
 * Inflates or wraps the item_sleep_see_mobile layout and checks that four required child views
 * exist beneath its ConstraintLayout root. Both inflate overloads end in bind. bind either returns
 * a binding that holds only the root or throws, naming the first child it could not find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSleepSeeMobileBinding implements ViewBinding {
  /**
   * Set only through the constructor, which bind reaches only after every required child was
   * found.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepSeeMobileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater does not turn the root's own layout_
    // attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's LayoutParams, while the
    // addView below decides attachment. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sleep_see_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ItemSleepSeeMobileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    ConstraintLayout main = (ConstraintLayout) rootView;
    int id;
    // A break skips the return and lands on the throw with id still holding the value tried last.
    // For example, if the view for 2131430958 is absent, id is 2131430958 when the message is
    // built.
    missingId: {
      id = 2131429074;
      AppCompatImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = 2131430940;
      TextView saveTipsSkinTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTipsSkinTv == null) {
        break missingId;
      }

      id = 2131430958;
      TextView sleepbrightnessTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepbrightnessTv == null) {
        break missingId;
      }

      id = 2131431023;
      TextView sleepseeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepseeTv == null) {
        break missingId;
      }

      return new ItemSleepSeeMobileBinding(main);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
