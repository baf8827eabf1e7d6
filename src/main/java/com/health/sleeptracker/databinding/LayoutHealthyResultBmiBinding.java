/*
 * Holds typed references to the chart and text views of the layout_healthy_result_bmi layout, so
 * callers reach them without repeated lookups. Both inflate overloads create the view tree and
 * pass it to bind. bind looks up each required child by ID and throws on the first one missing;
 * otherwise it builds the binding through the constructor. Every field is final and set once, so a
 * binding always describes the one view tree it was built from.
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

import com.github.mikephil.charting.charts.LineChart;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

/** View binding for the layout_healthy_result_bmi layout. */
public final class LayoutHealthyResultBmiBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to ConstraintLayout before any lookup,
   * so a root of another type fails with ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LineChart chart;

  @NonNull public final BoldTextView primaryText;

  @NonNull public final BoldTextView secondaryText;

  @NonNull public final TextView captionText;

  /**
   * Stores the views as given without checking them; the non-null guarantee on the fields comes
   * from bind, which only reaches this constructor after every lookup succeeded.
   */
  public LayoutHealthyResultBmiBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LineChart chart,
      @NonNull BoldTextView primaryText,
      @NonNull BoldTextView secondaryText,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.chart = chart;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params suited to it are generated for the root.
    // Attachment is done separately below, which keeps the returned root as the inflated view
    // rather than the parent. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.layout_healthy_result_bmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyResultBmiBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The legend is only checked for presence and is not kept in the binding.
      id = R.id.legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.primary_text;
      BoldTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      BoldTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new LayoutHealthyResultBmiBinding(root, chart, primaryText,
          secondaryText, captionText);
    }
    // Reached only through a break, so id holds the ID of the first lookup that returned null; it
    // is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
