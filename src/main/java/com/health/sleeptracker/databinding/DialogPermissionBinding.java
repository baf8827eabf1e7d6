/*
 * Builds a holder for the views of the dialog_permission layout. The holder has eighteen fields:
 * the root ConstraintLayout, a close image, five LinearLayout rows, five SwitchCompat toggles,
 * five plain View dividers and a continue TextView. inflate creates the tree, attaches it to the
 * parent only on request, and passes the root to bind. bind checks twenty-two children in a fixed
 * order and stops at the first one that is absent. Five icon images are checked and then dropped,
 * so the layout must contain them even though no field holds them. All fields are final and set
 * only through the constructor.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogPermissionBinding implements ViewBinding {
  /**
   * This is the layout root, and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The tv-prefixed fields here hold LinearLayout rows and, below, SwitchCompat toggles, not text
   * views. Code that uses them must go by the declared types.
   */
  @NonNull
  public final LinearLayout tvLocation;

  @NonNull
  public final LinearLayout tvLocation1;

  @NonNull
  public final LinearLayout tvLocation2;

  @NonNull
  public final LinearLayout tvMicrophone;

  @NonNull
  public final LinearLayout tvNotify;

  /**
   * These toggles are SwitchCompat widgets, so their checked state and change listeners come from
   * that class.
   */
  @NonNull
  public final SwitchCompat tvToggle1;

  @NonNull
  public final SwitchCompat tvToggle2;

  @NonNull
  public final SwitchCompat tvToggle3;

  @NonNull
  public final SwitchCompat tvToggle4;

  @NonNull
  public final SwitchCompat tvToggle5;

  /**
   * The dividers are typed as plain View, so only View members such as visibility work on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  /**
   * tvContinue is the only TextView kept and the last view that bind checks.
   */
  @NonNull
  public final TextView tvContinue;

  /**
   * The parameters follow the field declaration order, which is also the order in which bind
   * passes them.
   */
  public DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout tvLocation,
      @NonNull LinearLayout tvLocation1, @NonNull LinearLayout tvLocation2,
      @NonNull LinearLayout tvMicrophone, @NonNull LinearLayout tvNotify,
      @NonNull SwitchCompat tvToggle1, @NonNull SwitchCompat tvToggle2,
      @NonNull SwitchCompat tvToggle3, @NonNull SwitchCompat tvToggle4,
      @NonNull SwitchCompat tvToggle5, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
      @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLocation = tvLocation;
    this.tvLocation1 = tvLocation1;
    this.tvLocation2 = tvLocation2;
    this.tvMicrophone = tvMicrophone;
    this.tvNotify = tvNotify;
    this.tvToggle1 = tvToggle1;
    this.tvToggle2 = tvToggle2;
    this.tvToggle3 = tvToggle3;
    this.tvToggle4 = tvToggle4;
    this.tvToggle5 = tvToggle5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself and not the parent. The manual addView below
    // then attaches it when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-view check.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvIconLocation;
      // tvIconLocation is the first of five icon images that are checked and then dropped; it is
      // an image despite its tv prefix.
      AppCompatImageView tvIconLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvIconLocation == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // findChildViewById returns null when no view under the root has this ID. If a view has the
      // ID but a class other than AppCompatImageView, the assignment throws ClassCastException
      // instead.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvIconMicrophone;
      AppCompatImageView tvIconMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvIconMicrophone == null) {
        break missingId;
      }

      id = R.id.tvIconNotify;
      // The local is named tvIconNotify1, but it looks up R.id.tvIconNotify. A failure reports the
      // resource name, not the local name.
      AppCompatImageView tvIconNotify1 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconNotify1 == null) {
        break missingId;
      }

      id = R.id.tvIconNotify2;
      AppCompatImageView tvIconNotify2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconNotify2 == null) {
        break missingId;
      }

      id = R.id.tvIconNotify3;
      AppCompatImageView tvIconNotify3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIconNotify3 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      // The five LinearLayout rows are looked up next and all of them are kept.
      LinearLayout tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocation1;
      LinearLayout tvLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation1 == null) {
        break missingId;
      }

      id = R.id.tvLocation2;
      LinearLayout tvLocation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation2 == null) {
        break missingId;
      }

      id = R.id.tvMicrophone;
      LinearLayout tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      LinearLayout tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvToggle1;
      // The toggles are checked in numeric order, 1 to 5; if both 2 and 4 are missing, the error
      // names tvToggle2 only.
      SwitchCompat tvToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle1 == null) {
        break missingId;
      }

      id = R.id.tvToggle2;
      SwitchCompat tvToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle2 == null) {
        break missingId;
      }

      id = R.id.tvToggle3;
      SwitchCompat tvToggle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle3 == null) {
        break missingId;
      }

      id = R.id.tvToggle4;
      SwitchCompat tvToggle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle4 == null) {
        break missingId;
      }

      id = R.id.tvToggle5;
      SwitchCompat tvToggle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle5 == null) {
        break missingId;
      }

      id = R.id.divider1;
      // The dividers are typed View, so any view class with the matching ID passes the check.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      // This is the last lookup. If it passes, every one of the twenty-two IDs was found.
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The seventeen kept children are passed after rootLayout in constructor order. Reordering
      // any of them would swap fields of the same type without a compile error.
      return new DialogPermissionBinding(rootLayout, ivClose, tvLocation, tvLocation1,
          tvLocation2, tvMicrophone, tvNotify, tvToggle1, tvToggle2, tvToggle3, tvToggle4,
          tvToggle5, divider1, divider2, divider3, divider4, divider5, tvContinue);
    }
    // id holds the ID of the failed lookup, because it was assigned just before that lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
