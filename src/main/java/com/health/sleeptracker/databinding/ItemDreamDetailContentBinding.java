/*
 * Binds item_dream_detail_content. bind requires one AppCompatTextView beneath the
 * ConstraintLayout root and then wraps the root, which is the only view kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemDreamDetailContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemDreamDetailContentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, since attachToRoot is false. The real attach, when
    // asked, is the addView call below.
    View root = inflater.inflate(R.layout.item_dream_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDreamDetailContentBinding bind(@NonNull View rootView) {
    // Every required child view must exist; otherwise the first missing ID is reported.
    int id;
    missingId: {
      id = 2131430739;
      // If no view has this ID, control jumps to the throw with id still set to it, so the message
      // names this text view's resource.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root that is not a ConstraintLayout then
      // fails with ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ItemDreamDetailContentBinding(rootView1);
    }
    // id always holds the single ID checked above, because that lookup is the only break source.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
