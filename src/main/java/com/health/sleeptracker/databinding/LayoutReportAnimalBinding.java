/*
 * Binds the animal report layout: a ConstraintLayout holding two groups, two shapeable images, a
 * detail layout, a RecyclerView, a spacer and three text views, exposed as typed fields. bind
 * walks seventeen ids in a fixed order and requires all of them. It keeps eleven children plus the
 * root, and throws naming the first id it cannot find. Several ids differ from the field names,
 * and the constructor order differs from the field order, so the final call maps views by
 * position.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutReportAnimalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayoutCompat detailLayout;

  /**
   * A ConstraintLayout Group, whose visibility setting is applied to the views it references in
   * the layout.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final ShapeableImageView firstImageView;

  /**
   * Filled from the animalTextView id; no id named firstTextView is looked up.
   */
  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ShapeableImageView secondImageView;

  /**
   * Filled from the animalValueTextView id, not from an id named secondTextView.
   */
  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Parameters run contentLayout, the two groups, the two images, detailLayout, recyclerView,
   * spacer, then firstTextView, titleTextView and secondTextView; bind passes its locals by this
   * order.
   */
  public LayoutReportAnimalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull ShapeableImageView firstImageView,
      @NonNull ShapeableImageView secondImageView, @NonNull LinearLayoutCompat detailLayout,
      @NonNull RecyclerView recyclerView, @NonNull Space spacer, @NonNull TextView firstTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.firstGroup = firstGroup;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.recyclerView = recyclerView;
    this.secondGroup = secondGroup;
    this.secondImageView = secondImageView;
    this.secondTextView = secondTextView;
    this.spacer = spacer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; attachToParent true then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_report_animal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportAnimalBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked but not kept; the same holds for firstBgImageView, secondBgImageView,
      // secondLoadingImageView, titleImageView and valueUnitTextView, each of which must still
      // exist for bind to succeed.
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.firstBgImageView;
      AppCompatImageView firstBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstBgImageView == null) {
        break missingId;
      }

      // The animal-prefixed id fills firstImageView; animalSecondImageView below fills
      // secondImageView in the same way.
      id = R.id.animalFirstImageView;
      ShapeableImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondBgImageView;
      AppCompatImageView secondBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondBgImageView == null) {
        break missingId;
      }

      id = R.id.animalSecondImageView;
      ShapeableImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondLoadingImageView;
      AppCompatImageView secondLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingImageView == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayoutCompat detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.animalTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Assigned to an AppCompatTextView local, so a view of another class under this id fails
      // with ClassCastException at this assignment.
      id = R.id.titleImageView;
      AppCompatTextView titleImageView = ViewBindings.findChildViewById(rootView, id);
      if (titleImageView == null) {
        break missingId;
      }

      // Fills titleTextView; the field name drops the animal prefix of the id.
      id = R.id.animalTitleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.animalValueTextView;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.valueUnitTextView;
      TextView valueUnitTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueUnitTextView == null) {
        break missingId;
      }

      // Positions map textView to firstTextView and valueTextView to secondTextView; swapping
      // same-typed arguments here still compiles but binds the wrong views.
      return new LayoutReportAnimalBinding((ConstraintLayout) rootView, contentLayout, firstGroup,
          secondGroup, firstImageView, secondImageView, detailLayout, recyclerView, spacer,
          textView, titleTextView, valueTextView);
    }
    // Lookups stop at the first null, so a layout lacking both spacer and valueUnitTextView
    // reports spacer, the earlier of the two in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
