/*
 * Binds the fragment_func_science layout to typed fields: the root, a content container, an
 * empty-state sub-binding, an image and two text views. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up the children in a fixed order and wraps the empty-state
 * view in LayoutFuncEmptyBinding. It builds the binding only if every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first missing view.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is set once and non-null after inflate or bind.
 */
public final class FragmentFuncScienceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LayoutFuncEmptyBinding emptyState;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FragmentFuncScienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutFuncEmptyBinding emptyState,
      @NonNull ShapeableImageView imageView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncScienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncScienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root, which bind requires. Attaching to the
    // parent happens afterwards, only when requested.
    View root = inflater.inflate(R.layout.fragment_func_science, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncScienceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id naming it. For example, a missing myText1 skips the title
    // lookups and reports the myText1 ID.
    missingId: {
      id = 2131428086;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428538;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included empty-state layout gets its own binding, so its inner views are reached
      // through emptyState.
      LayoutFuncEmptyBinding binding_emptyState = LayoutFuncEmptyBinding.bind(emptyState);

      id = 2131428820;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131430622;
      TextView myText1 = ViewBindings.findChildViewById(rootView, id);
      if (myText1 == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131430653;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-ConstraintLayout root. The constructor takes
      // myText1 as firstText and title1 as secondText.
      return new FragmentFuncScienceBinding((ConstraintLayout) rootView, content, binding_emptyState,
          imageView, myText1, title1);
    }
    // getResourceName gives the package:type/name form of the failed ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
