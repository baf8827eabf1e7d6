/*
 * Binds the export dialog layout. inflate loads R.layout.dialog_export and hands its root to bind.
 * bind checks a content container and then four text views for the two export formats, each with a
 * VIP variant, and stores those four text views with the root. The container is required but not
 * kept. The root cast happens between the lookups rather than at the end.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogExportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView excel;

  @NonNull
  public final TextView excelVip;

  @NonNull
  public final TextView pdf;

  @NonNull
  public final TextView pdfVip;

  /**
   * Parameter order matches field order: the two Excel views, then the two PDF views.
   */
  public DialogExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView excel, @NonNull TextView excelVip, @NonNull TextView pdf,
      @NonNull TextView pdfVip) {
    this.rootView = rootView;
    this.excel = excel;
    this.excelVip = excelVip;
    this.pdf = pdf;
    this.pdfVip = pdfVip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params; the explicit addView below does the attaching so the root is
    // what gets bound.
    View root = inflater.inflate(R.layout.dialog_export, parent, false);
    // A true attachToParent needs a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks here with id set to the failing resource, and the exception after the
    // block reports it.
    missingId: {
      id = 2131428162;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast only after the content child is found, so a missing content view is
      // reported by id before any root-type mismatch can surface as a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131430728;
      TextView excel = ViewBindings.findChildViewById(rootView, id);
      if (excel == null) {
        break missingId;
      }

      id = 2131430796;
      TextView excelVip = ViewBindings.findChildViewById(rootView, id);
      if (excelVip == null) {
        break missingId;
      }

      id = 2131430916;
      TextView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = 2131430930;
      TextView pdfVip = ViewBindings.findChildViewById(rootView, id);
      if (pdfVip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the already-cast root is reused instead of
      // casting again.
      return new DialogExportBinding(root, excel, excelVip, pdf, pdfVip);
    }
    // Produces the resource name of the id that broke the block and throws with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
