/*
 * Inflates or binds the item_quiz_mbti_character layout, requires two children, a TextView and an
 * ImageView, and keeps only the ConstraintLayout root. Both inflate overloads defer to bind for
 * validation.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemQuizMbtiCharacterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuizMbtiCharacterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizMbtiCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizMbtiCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_mbti_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizMbtiCharacterBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // mbti_type_description is checked first, so if both children are absent it is the one named
      // in the exception.
      id = R.id.mbti_type_description;
      TextView mbtiTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (mbtiTypeDescription == null) {
        break missingId;
      }

      id = R.id.mbti_type_main_img;
      // The generic result of findChildViewById is assigned to ImageView, so a view of another
      // type under this id throws ClassCastException instead of breaking.
      ImageView mbtiTypeMainImg = ViewBindings.findChildViewById(rootView, id);
      if (mbtiTypeMainImg == null) {
        break missingId;
      }

      // Neither found child is stored; the binding holds only the cast root.
      return new ItemQuizMbtiCharacterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
