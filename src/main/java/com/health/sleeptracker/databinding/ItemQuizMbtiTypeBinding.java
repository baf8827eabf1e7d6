/*
 * Inflates or binds the item_quiz_mbti_type layout, requires three TextView children, and returns
 * a binding that exposes only its ConstraintLayout root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemQuizMbtiTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemQuizMbtiTypeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; when attachToParent is true it is added afterward, so
    // bind still receives the layout's top view.
    View root = inflater.inflate(R.layout.item_quiz_mbti_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizMbtiTypeBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing id is reported.
    int id;
    // The checks run em_, in_, tv10dp in that order, and the first one not found is the id
    // reported.
    missingId: {
      id = R.id.em_;
      TextView em_ = ViewBindings.findChildViewById(rootView, id);
      if (em_ == null) {
        break missingId;
      }

      id = R.id.in_;
      TextView in_ = ViewBindings.findChildViewById(rootView, id);
      if (in_ == null) {
        break missingId;
      }

      id = R.id.tv10dp;
      TextView tv10dp = ViewBindings.findChildViewById(rootView, id);
      if (tv10dp == null) {
        break missingId;
      }

      // The found TextViews are discarded; only their presence is enforced.
      return new ItemQuizMbtiTypeBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, and that exception
    // replaces the message built below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
