/*
 * Binds a layout's content area, an included sub-layout, an image and a text view to typed fields.
 * inflate passes the inflated root to bind, which checks six child IDs in order and throws with
 * the name of the first one that is absent. The included view is wrapped by
 * LayoutFuncEmptyBinding.bind as soon as it is found. Anything that call raises therefore comes
 * before the remaining IDs here are checked.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncSleepTestBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Wraps the included sub-layout, so its own children are reached through that binding rather
   * than through this root.
   */
  @NonNull
  public final LayoutFuncEmptyBinding emptyBinding;

  @NonNull
  public final ShapeableImageView sleepImage;

  @NonNull
  public final TextView sleepText;

  /**
   * Argument order must match the single call in bind; swapping two views of the same type would
   * compile but bind the wrong widgets.
   */
  public FragmentFuncSleepTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutFuncEmptyBinding emptyBinding,
      @NonNull ShapeableImageView sleepImage, @NonNull TextView sleepText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyBinding = emptyBinding;
    this.sleepImage = sleepImage;
    this.sleepText = sleepText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncSleepTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncSleepTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; whether to attach is decided on the next line.
    View root = inflater.inflate(2131624563, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncSleepTestBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup leaves this block through a break and reaches the shared throw.
    missingId: {
      id = 2131428086;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131428538;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // Builds the nested binding from the found view alone, before the image lookup runs.
      LayoutFuncEmptyBinding binding_emptyBinding = LayoutFuncEmptyBinding.bind(emptyBinding);

      id = 2131428820;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131428893;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = 2131430653;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // sleepImage is the ShapeableImageView found as image, and sleepText is the text view found
      // as tvTest, not titleContent.
      return new FragmentFuncSleepTestBinding((ConstraintLayout) rootView, contentLayout,
          binding_emptyBinding, image, tvTest);
    }
    // Turns the ID left over from the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
