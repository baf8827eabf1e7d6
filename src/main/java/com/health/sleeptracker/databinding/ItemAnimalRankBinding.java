/*
 * Binds the item_animal_rank layout with the same flow as a plain view binding: inflate creates
 * the tree, and bind checks four children before wrapping the ConstraintLayout root. ivLogo here
 * only needs to be an AppCompatImageView, and tvSubTitle, tvTitle and tvTitle2 must be
 * BoldTextView. Found children are not kept, so getRoot is the binding's only view.
 */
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
import com.ui.basers.widget.BoldTextView;

public final class ItemAnimalRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAnimalRankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnimalRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnimalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. When attachToParent is true, the addView call right
    // after does it.
    View root = inflater.inflate(R.layout.item_animal_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnimalRankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLogo;
      // Typed as AppCompatImageView, so any view of that class or a subclass at ivLogo passes.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      // The three BoldTextView checks run in a fixed order, and the first absent one ends the
      // block. The remaining checks are skipped and that id is reported.
      BoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      BoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The root is cast last, after every required child has been confirmed present.
      return new ItemAnimalRankBinding((ConstraintLayout) rootView);
    }
    // The full resource name is looked up only on the failure path, so successful binds never
    // touch getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
