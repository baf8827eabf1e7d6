/*
 * Binds the fragment_func_bp layout so callers get its root and content container as typed fields.
 * Inflating goes through the inflate overloads, which pass the new root to bind. bind requires the
 * content, dev, duration and title children, checked in that order. The first absent child ends
 * the bind with a NullPointerException that names it.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * Callers obtain instances through inflate or bind, which leave no field null.
 */
public final class FragmentFuncBpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  public FragmentFuncBpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncBpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncBpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root instead of the parent. The parent is
    // only used for layout params at this point.
    View root = inflater.inflate(R.layout.fragment_func_bp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncBpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared error path. Any failed lookup breaks here with id set,
    // and success returns from inside.
    missingId: {
      id = 2131428086;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428855;
      AppCompatImageView dev = ViewBindings.findChildViewById(rootView, id);
      if (dev == null) {
        break missingId;
      }

      id = 2131430540;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentFuncBpBinding((ConstraintLayout) rootView, content);
    }
    // The message carries the resource name of the ID held when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
