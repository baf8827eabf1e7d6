/*
 * Inflates or wraps the level view layout and exposes all five of its required children: a Group,
 * two image views, a list and a text view. bind looks them up in the same order as the fields and
 * constructor parameters. It throws with the name of the first id not found, and otherwise wraps
 * them with the ConstraintLayout root. Both inflate overloads funnel into bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutLevelViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. It references other views by id and is usually used to set their
   * visibility together.
   */
  @NonNull
  public final Group group;

  /**
   * A plain ImageView, while iconView is an AppCompatImageView. Each lookup result is cast to its
   * declared type on assignment, so a view of another type under these ids throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  /**
   * Parameters follow the field order and the lookup order in bind: group, imageView, iconView,
   * recyclerView, textView.
   */
  public LayoutLevelViewBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView imageView, @NonNull AppCompatImageView iconView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.group = group;
    this.imageView = imageView;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run group, imageView, iconView, recyclerView, textView. If recyclerView and
      // textView are both missing, the message names recyclerView, because the block breaks there
      // first.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root. The found views are passed in constructor order.
      return new LayoutLevelViewBinding((ConstraintLayout) rootView, group, imageView, iconView,
          recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
