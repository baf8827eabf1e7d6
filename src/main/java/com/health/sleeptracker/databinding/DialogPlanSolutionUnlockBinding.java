/*
 * Builds a holder for the views of the dialog_plan_solution_unlock layout. The holder has fifteen
 * fields: rootView and rootLayout, a close image, the llFixed LinearLayoutCompat, BoldTextView and
 * ThinTextView texts, plain TextView texts, and four views typed only as View. inflate creates the
 * tree, attaches it to a parent when asked, and passes the root to bind. bind requires twenty-one
 * children in a fixed order, keeps thirteen, and only checks ivFree, ivPrice, ivStep, llTopLeft,
 * paywallBackground, tvSubPrice, tvContinue and tvTitleStep. All fields are final and set once in
 * the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogPlanSolutionUnlockBinding implements ViewBinding {
  /**
   * getRoot returns this field, not rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llFixed;

  @NonNull
  public final BoldTextView tvPrice2;

  @NonNull
  public final ThinTextView tvPriceDescription;

  @NonNull
  public final BoldTextView tvPlanTitle;

  @NonNull
  public final ThinTextView tvTitleDescription;

  /**
   * vStep2 and the three action views below are typed as View. Visibility and click listeners work
   * on them directly, while anything class-specific needs a cast.
   */
  @NonNull
  public final View vStep2;

  /**
   * The last six fields use the framework TextView and View types and not the custom text classes
   * used above.
   */
  @NonNull
  public final TextView originalPriceTextView;

  @NonNull
  public final View primaryActionView;

  @NonNull
  public final View secondaryActionView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final View tertiaryActionView;

  @NonNull
  public final TextView titleTextView;

  /**
   * bind passes the same root object here as for rootView, so both fields point to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * rootView comes first and rootLayout last. The views between them follow the field declaration
   * order, not the order in which bind looks them up.
   */
  public DialogPlanSolutionUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayoutCompat llFixed,
      @NonNull BoldTextView tvPrice2, @NonNull ThinTextView tvPriceDescription,
      @NonNull BoldTextView tvPlanTitle, @NonNull ThinTextView tvTitleDescription,
      @NonNull View vStep2, @NonNull TextView originalPriceTextView, @NonNull View primaryActionView, @NonNull View secondaryActionView, @NonNull TextView subtitleTextView, @NonNull View tertiaryActionView, @NonNull TextView titleTextView, @NonNull ConstraintLayout rootLayout) {
    // The assignments run in a different order from the parameters. Each final field is set
    // exactly once, so the order has no effect.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.tertiaryActionView = tertiaryActionView;
    this.subtitleTextView = subtitleTextView;
    this.secondaryActionView = secondaryActionView;
    this.primaryActionView = primaryActionView;
    this.originalPriceTextView = originalPriceTextView;
    this.ivClose = ivClose;
    this.llFixed = llFixed;
    this.tvPrice2 = tvPrice2;
    this.tvPriceDescription = tvPriceDescription;
    this.tvPlanTitle = tvPlanTitle;
    this.tvTitleDescription = tvTitleDescription;
    this.vStep2 = vStep2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanSolutionUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the returned root is unattached and has no
    // parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanSolutionUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind. addView below attaches it only when
    // the flag is set, and then the parent must not be null.
    View root = inflater.inflate(R.layout.dialog_plan_solution_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanSolutionUnlockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFree;
      // ivFree, ivPrice and ivStep are image guards that are checked here and then dropped.
      AppCompatImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.ivPrice;
      AppCompatImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.ivStep;
      AppCompatImageView ivStep = ViewBindings.findChildViewById(rootView, id);
      if (ivStep == null) {
        break missingId;
      }

      id = R.id.llTopLeft;
      // llTopLeft is required but not kept, while llFixed, looked up next, is kept.
      LinearLayoutCompat llTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTopLeft == null) {
        break missingId;
      }

      id = R.id.llFixed;
      LinearLayoutCompat llFixed = ViewBindings.findChildViewById(rootView, id);
      if (llFixed == null) {
        break missingId;
      }

      id = R.id.paywallBackground;
      // paywallBackground must be a ShapeableImageView under the root. A view with that ID but
      // another class throws ClassCastException at this assignment instead of reaching the
      // missing-view error.
      ShapeableImageView paywallBackground = ViewBindings.findChildViewById(rootView, id);
      if (paywallBackground == null) {
        break missingId;
      }

      id = R.id.tvPrice2;
      BoldTextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tvPriceDescription;
      ThinTextView tvPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDescription == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      BoldTextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      ThinTextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvSubPrice;
      // tvSubPrice, tvContinue and tvTitleStep are required as guards only.
      ThinTextView tvSubPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPrice == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      BoldTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvTitleStep;
      BoldTextView tvTitleStep = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStep == null) {
        break missingId;
      }

      id = R.id.vStep2;
      View vStep2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2 == null) {
        break missingId;
      }

      id = R.id.originalPriceTextView;
      // From here on, the six kept views are checked in field order. titleTextView is the final
      // lookup.
      TextView originalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionView;
      View primaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionView == null) {
        break missingId;
      }

      id = R.id.secondaryActionView;
      View secondaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.tertiaryActionView;
      View tertiaryActionView = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryActionView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      // The same cast root is passed twice, first as rootView and last as rootLayout. A root that
      // is not a ConstraintLayout throws here, after all twenty-one lookups have passed.
      return new DialogPlanSolutionUnlockBinding((ConstraintLayout) rootView, ivClose, llFixed,
          tvPrice2, tvPriceDescription, tvPlanTitle, tvTitleDescription, vStep2, originalPriceTextView, primaryActionView, secondaryActionView, subtitleTextView, tertiaryActionView, titleTextView, (ConstraintLayout) rootView);
    }
    // id still holds the ID of the lookup that broke out of the block, and the exception message
    // is built from its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
