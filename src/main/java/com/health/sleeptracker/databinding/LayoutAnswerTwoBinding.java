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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Binding for layout_answer_two: an EditText, an icon, an inner LinearLayout and a submit label,
 * all under a LinearLayout root.
 */
public final class LayoutAnswerTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BoldTextView submitText;

  public LayoutAnswerTwoBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout container,
      @NonNull BoldTextView submitText) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.iconImage = iconImage;
    this.container = container;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params, and the layout root is what gets returned.
    View root = inflater.inflate(R.layout.layout_answer_two, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerTwoBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.submit_text;
      BoldTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // answer_text must be present for bind to succeed even though it is not stored. A layout
      // without it throws with answer_text's resource name.
      id = R.id.answer_text;
      BoldTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new LayoutAnswerTwoBinding((LinearLayout) rootView, inputText, iconImage, container,
          submitText);
    }
    // id holds the ID of the last lookup tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
