/*
 * Binds a layout whose root element is a HealthQuizView. inflate builds
 * R.layout.item_home_healthtest, optionally adds it to the given parent, and passes the root to
 * bind. bind only checks for null and casts the root, with no child lookups, so rootView and
 * getRoot refer to the same HealthQuizView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.healthtest.HealthQuizView;

public final class ItemHomeHealthtestBinding implements ViewBinding {
  @NonNull
  public final HealthQuizView rootView;

  public ItemHomeHealthtestBinding(@NonNull HealthQuizView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHealthtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHealthtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the quiz root, not the parent; attaching
    // follows only if requested.
    View root = inflater.inflate(R.layout.item_home_healthtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHealthtestBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not a HealthQuizView.
    return new ItemHomeHealthtestBinding((HealthQuizView) rootView);
  }
}
