/*
 * Binds the wake-up mood dialog layout. inflate loads R.layout.dialog_get_up_mood and passes its
 * root to bind. bind requires an image, a RecyclerView, a ShimmerFrameLayout and two text views,
 * in that order. It keeps the first three plus the root, so callers can fill the list and drive
 * the shimmer. The subtitle and title texts must exist but are not exposed, and a missing child
 * makes bind throw with that child's id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogGetUpMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout sflRoot;

  /**
   * Receives views that bind has already found; none of them can be null on this path.
   */
  public DialogGetUpMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull ShimmerFrameLayout sflRoot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.sflRoot = sflRoot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetUpMoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetUpMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false so the inflater returns the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.dialog_get_up_mood, parent, false);
    // Callers passing attachToParent true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetUpMoodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks here with id set accordingly, so the error reports the first
    // absent view in this order.
    missingId: {
      id = 2131428816;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429997;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430079;
      ShimmerFrameLayout sflRoot = ViewBindings.findChildViewById(rootView, id);
      if (sflRoot == null) {
        break missingId;
      }

      id = 2131430901;
      // Required but not stored; the binding fails if it is missing even though callers cannot
      // reach it through this class.
      BoldTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException after all lookups pass.
      return new DialogGetUpMoodBinding((ConstraintLayout) rootView, imageView, recyclerView,
          sflRoot);
    }
    // Turns the failing id into its resource name and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
