/*
 * Binds the result analysis layout: a ConstraintLayout root, an AppCompatTextView with id
 * tvAnalysis kept as analysisText, and a BoldTextView with id tvTitle that must also be present.
 * inflate creates the tree from R.layout.layout_result_analysis and delegates to bind. bind looks
 * up tvAnalysis and then tvTitle, and throws a NullPointerException naming whichever is found
 * missing first.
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
import com.ui.basers.widget.BoldTextView;

public final class LayoutResultAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Backed by the view with id tvAnalysis.
   */
  @NonNull
  public final AppCompatTextView analysisText;

  public LayoutResultAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView analysisText) {
    this.rootView = rootView;
    this.analysisText = analysisText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached; if attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.layout_result_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultAnalysisBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      id = R.id.tvAnalysis;
      AppCompatTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The lookup is generic, so the view found under tvTitle is cast to BoldTextView on
      // assignment; a view of another type there throws ClassCastException.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout and throws ClassCastException otherwise.
      return new LayoutResultAnalysisBinding((ConstraintLayout) rootView, analysisText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
