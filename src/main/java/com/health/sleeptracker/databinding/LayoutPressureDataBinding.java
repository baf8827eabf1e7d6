/*
 * Binds a layout rooted in a LinearLayout that holds two images and four thin text views, and
 * exposes each as a field. inflate builds the view tree from the layout resource and always hands
 * it to bind. bind looks up every child by id in a fixed order. It either constructs the binding
 * with all six views or throws for the first one that is absent, so every field of a returned
 * binding is non-null.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.ThinTextView;

public final class LayoutPressureDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ThinTextView firstText;

  @NonNull
  public final ThinTextView secondText;

  @NonNull
  public final ThinTextView thirdText;

  @NonNull
  public final ThinTextView fourthText;

  public LayoutPressureDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ThinTextView firstText, @NonNull ThinTextView secondText,
      @NonNull ThinTextView thirdText, @NonNull ThinTextView fourthText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressureDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressureDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards returns the inflated root rather than the
    // parent; a true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(2131624927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressureDataBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skips the constructor and lands on the
    // error path with id still holding the id that was not found. For example, if both images are
    // found but the first text lookup returns null, the message names that third id.
    missingId: {
      id = 2131429089;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131429136;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131430768;
      ThinTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131430926;
      ThinTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131430987;
      ThinTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431017;
      ThinTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the cast needs the layout root to be a
      // LinearLayout.
      return new LayoutPressureDataBinding((LinearLayout) rootView, firstImage, secondImage,
          firstText, secondText, thirdText, fourthText);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
