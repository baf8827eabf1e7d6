/*
 * Holds typed references to the children of one inflated layout whose root is a LinearLayout: two
 * EditText fields, four image views, a title bar and two bold text views. Both inflate overloads
 * inflate the layout and pass the new root to bind. A root inflated elsewhere can also go to bind
 * directly. bind resolves every child by id before it constructs the binding, so an instance built
 * there has no null field, and getRoot returns the LinearLayout for the caller to show or attach.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.TitleBarView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityWaterSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editTextOne;

  @NonNull
  public final EditText editTextTwo;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final BoldTextView boldTextOne;

  @NonNull
  public final BoldTextView boldTextTwo;

  /**
   * Copies the references without checks; bind is the path that makes sure they are non-null. Its
   * call must keep this parameter order, since several parameters share a type and a swap would
   * still compile.
   */
  public ActivityWaterSettingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextOne, @NonNull EditText editTextTwo,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull AppCompatImageView imageViewThree, @NonNull AppCompatImageView imageViewFour,
      @NonNull TitleBarView titleBar, @NonNull BoldTextView boldTextOne,
      @NonNull BoldTextView boldTextTwo) {
    this.rootView = rootView;
    this.editTextOne = editTextOne;
    this.editTextTwo = editTextTwo;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.titleBar = titleBar;
    this.boldTextOne = boldTextOne;
    this.boldTextTwo = boldTextTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build layout params for the
    // root from it. Attaching by hand afterwards keeps the view given to bind the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(2131624095, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id on
    // the first view that was absent. If several are missing, only the earliest in this written
    // order is reported.
    missingId: {
      id = 2131428311;
      EditText editTextOne = ViewBindings.findChildViewById(rootView, id);
      if (editTextOne == null) {
        break missingId;
      }

      id = 2131428312;
      EditText editTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (editTextTwo == null) {
        break missingId;
      }

      id = 2131429029;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131429030;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131429040;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131429041;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = 2131430189;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131430865;
      BoldTextView boldTextOne = ViewBindings.findChildViewById(rootView, id);
      if (boldTextOne == null) {
        break missingId;
      }

      id = 2131430904;
      BoldTextView boldTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (boldTextTwo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityWaterSettingBinding((LinearLayout) rootView, editTextOne, editTextTwo,
          imageViewOne, imageViewTwo, imageViewThree, imageViewFour, titleBar, boldTextOne,
          boldTextTwo);
    }
    // Reached only by a break; getResourceName turns the stored integer into the resource's name,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
