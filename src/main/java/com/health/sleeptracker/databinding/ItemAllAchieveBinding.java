/*
 * Builds a binding for the item_all_achieve layout. Either inflate overload creates the view tree
 * and passes it to bind. bind confirms that five children exist under the ConstraintLayout root:
 * clContent, ivAchieve, pbCount, tvAchieveCount and tvInfo. Only the root is stored, so the
 * binding exposes nothing beyond getRoot, and its children are found by the check but not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.sleepact.widget.BadgeView;

public final class ItemAllAchieveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAllAchieveBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllAchieveBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllAchieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_achieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllAchieveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root is cast only after clContent is found. A missing clContent is therefore reported
      // as a missing id before a wrongly typed root can raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ivAchieve;
      AppCompatImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.pbCount;
      // findChildViewById returns whatever type the assignment asks for. A view at pbCount that is
      // not a BadgeView fails here with ClassCastException rather than the missing-id error.
      BadgeView pbCount = ViewBindings.findChildViewById(rootView, id);
      if (pbCount == null) {
        break missingId;
      }

      id = R.id.tvAchieveCount;
      AppCompatTextView tvAchieveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveCount == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      return new ItemAllAchieveBinding(layout);
    }
    // getResourceName turns the int id into its full package:type/entry name. If tvInfo were the
    // first view absent, for example, the message would end in id/tvInfo instead of showing a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
