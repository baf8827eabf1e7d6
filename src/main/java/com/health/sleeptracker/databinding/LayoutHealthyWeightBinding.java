/*
 * Binds the layout_healthy_weight layout, exposing its chart and five text views as final fields.
 * inflate creates the view tree, optionally attaches it to a parent, and hands it to bind. bind
 * checks the required children in a fixed order and throws on the first absent ID; only when all
 * are found does it call the constructor. Callers use getRoot to place the tree and the fields to
 * fill in values.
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

/** View binding for the layout_healthy_weight layout. */
public final class LayoutHealthyWeightBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to ConstraintLayout first, so a root
   * of another type fails before any child is checked.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LineChart chart;

  @NonNull public final BoldTextView primaryText;

  @NonNull public final TextView secondaryText;

  @NonNull public final BoldTextView valueText;

  @NonNull public final TextView unitText;


  @NonNull

  public final TextView captionText;

  /**
   * Assigns each view to its field with no checks; field order in the body does not matter because
   * every field is final and set exactly once.
   */
  public LayoutHealthyWeightBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LineChart chart,
      @NonNull BoldTextView primaryText,
      @NonNull TextView secondaryText,
      @NonNull BoldTextView valueText,
      @NonNull TextView unitText, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.chart = chart;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.valueText = valueText;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root unattached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthyWeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent to build layout params, while the
    // explicit addView below decides attachment. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_healthy_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthyWeightBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The weight legend must exist but is not exposed, so the check guards the layout's
      // structure only.
      id = R.id.weight_legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.weight_title_text;
      BoldTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.weight_label_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.value_text;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new LayoutHealthyWeightBinding(root, chart, primaryText,
          secondaryText, valueText, unitText, captionText);
    }
    // id is the last value assigned before the break, so the message names the first required view
    // that was missing, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
