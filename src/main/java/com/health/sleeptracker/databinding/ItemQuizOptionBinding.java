/*
 * Inflates or binds the item_quiz_option layout, requires an ImageView and a TextView child, and
 * keeps the ConstraintLayout root.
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

public final class ItemQuizOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuizOptionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quiz_option, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizOptionBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // child is looked up; the cast result is the view later stored as rootView.
      ConstraintLayout mbtiChoiceImgContainer = (ConstraintLayout) rootView;

      id = R.id.mbti_choice_img;
      ImageView mbtiChoiceImg = ViewBindings.findChildViewById(rootView, id);
      if (mbtiChoiceImg == null) {
        break missingId;
      }

      // If mbti_choice_img was found but this TextView is absent, mbti_choice_txt is the id
      // reported.
      id = R.id.mbti_choice_txt;
      TextView mbtiChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (mbtiChoiceTxt == null) {
        break missingId;
      }

      // mbtiChoiceImgContainer is rootView itself, so getRoot returns the same object that was
      // passed to bind.
      return new ItemQuizOptionBinding(mbtiChoiceImgContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
