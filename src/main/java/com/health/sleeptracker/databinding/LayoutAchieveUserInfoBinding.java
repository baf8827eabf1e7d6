/*
 * Wraps the layout_achieve_user_info view tree in a typed holder that exposes its root
 * ConstraintLayout, one image view, one bold text view and one plain text view. Both inflate
 * overloads end in bind, and bind can also wrap a view that was inflated elsewhere. bind requires
 * six child views to exist, among them two more image views and a guideline that the holder keeps
 * no reference to. It fails with a NullPointerException naming the first one it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAchieveUserInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView boldTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The parameters run root, image view, bold text view, plain text view, which is not the order
   * the fields are declared in; bind passes them in this order.
   */
  public LayoutAchieveUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull BoldTextView boldTextView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.boldTextView = boldTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchieveUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchieveUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and false is always passed, so attaching happens
    // only through addView below; with attachToParent true the parent must be non-null or that
    // call throws.
    View root = inflater.inflate(R.layout.layout_achieve_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchieveUserInfoBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's ID.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This view and the two after it are checked only so that bind fails on a layout without
      // them; no field holds them.
      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.boldTextView;
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutAchieveUserInfoBinding((ConstraintLayout) rootView, imageView,
          boldTextView, textView);
    }
    // id still holds the last ID tried, so when imageView exists but imageView4 does not, the
    // message ends with the full resource name of imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
