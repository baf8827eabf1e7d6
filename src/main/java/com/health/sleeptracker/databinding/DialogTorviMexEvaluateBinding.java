/*
 * Binds a feedback dialog layout with a LinearLayoutCompat root to an input field, an options
 * area, a divider and two text views. inflate builds the view tree from the numeric layout
 * resource, optionally attaches it to parent, and hands the root to bind. bind checks every child
 * it looks up in a fixed order and throws a NullPointerException naming the first one absent. Only
 * a fully matched layout yields a binding, and its fields never change after that.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTorviMexEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText inputEditText;

  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  public DialogTorviMexEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText inputEditText, @NonNull LinearLayoutCompat optionsLayout,
      @NonNull View dividerView, @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.optionsLayout = optionsLayout;
    this.dividerView = dividerView;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind; parent, if given, only shapes
    // its layout parameters.
    View root = inflater.inflate(2131624465, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTorviMexEvaluateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131428310;
      AppCompatEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131429406;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = 2131430110;
      // The divider is looked up as a plain View, so a widget of any type carrying this ID
      // satisfies the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131430393;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // submitText and titleText are both TextView, so which field receives which view is decided
      // only by the ID used in each lookup.
      id = 2131430518;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430652;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The constructor takes its six views positionally. Because two arguments share the TextView
      // type, an order mismatch would compile, and the root must be a LinearLayoutCompat for the
      // cast.
      return new DialogTorviMexEvaluateBinding((LinearLayoutCompat) rootView, inputEditText,
          optionsLayout, dividerView, submitText, titleText);
    }
    // id still holds the value of the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
