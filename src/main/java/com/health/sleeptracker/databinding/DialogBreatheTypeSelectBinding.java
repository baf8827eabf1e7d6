/*
 * Binds a dialog with a ConstraintLayout root that holds a RecyclerView of types. inflate builds
 * the view tree from the numeric layout resource and forwards its root to bind. bind needs only
 * the list; when the list is absent, a NullPointerException names its ID. Through bind, rootView
 * and rootLayout always refer to the same root object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.health.sleeptracker.R;
import androidx.viewbinding.ViewBindings;

public final class DialogBreatheTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogBreatheTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView typeList, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflated layout root itself is passed on to bind.
    View root = inflater.inflate(2131624470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding bind(@NonNull View rootView) {
    // Even with a single lookup, id is set before the search so the shared failure path after the
    // block can name the missing view.
    int id;
    missingId: {
      id = 2131430015;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The same root is cast and passed twice, so rootLayout is rootView. A root that is not a
      // ConstraintLayout fails at the first cast.
      return new DialogBreatheTypeSelectBinding((ConstraintLayout) rootView, typeList, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
