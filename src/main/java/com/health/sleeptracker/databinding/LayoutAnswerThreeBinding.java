package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.TypingOccSpaceAnimTextView;
import com.ui.basers.widget.BoldTextView;

/**
 * Binding for layout_answer_three. input_image and more_image are required by bind but are not
 * kept as fields.
 */
public final class LayoutAnswerThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypingOccSpaceAnimTextView typingText;

  @NonNull
  public final BoldTextView labelText;

  public LayoutAnswerThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypingOccSpaceAnimTextView typingText, @NonNull BoldTextView labelText) {
    this.rootView = rootView;
    this.typingText = typingText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while the returned view stays the layout root.
    View root = inflater.inflate(R.layout.layout_answer_three, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerThreeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.input_image;
      AppCompatImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.more_image;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.typing_text;
      TypingOccSpaceAnimTextView typingText = ViewBindings.findChildViewById(rootView, id);
      if (typingText == null) {
        break missingId;
      }

      // labelText is the view with ID answer_text. Renaming that ID in the layout breaks this
      // lookup.
      id = R.id.answer_text;
      BoldTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutAnswerThreeBinding((ConstraintLayout) rootView, typingText, labelText);
    }
    // id names the first of the four lookups that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
