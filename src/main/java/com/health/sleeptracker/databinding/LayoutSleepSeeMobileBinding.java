/*
 * Holds direct references to the views of one inflated layout: a ConstraintLayout root holding a
 * nested ConstraintLayout, a MultiProgressBar, a RecyclerView and several text views, so callers
 * can reach them without repeated lookups. Both inflate overloads inflate the layout resource and
 * pass the resulting root to bind. Callers that already have an inflated root can call bind
 * directly. bind resolves each required child by id in a fixed order and builds the object only
 * when every lookup succeeds. As a result, an instance never holds a null field, and a missing
 * child aborts with a NullPointerException naming that child's resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.MultiProgressBar;
import com.ui.basers.widget.BoldTextView;

public final class LayoutSleepSeeMobileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so the layout's
   * outermost element has to be of that type or bind ends in a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MultiProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView summaryText;

  /**
   * Only stores the given views and does no lookup or checking. bind is the path that guarantees
   * each argument was found in the layout.
   */
  public LayoutSleepSeeMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull MultiProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull TextView valueText,
      @NonNull TextView unitText, @NonNull TextView labelText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.labelText = labelText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSeeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and attachment happens separately below. The parent is still used to
    // build the root's layout params, but adding the view stays an explicit step. When
    // attachToParent is true, parent has to be non-null for addView to work.
    View root = inflater.inflate(R.layout.layout_sleep_see_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSeeMobileBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup uses break to leave this labeled block and fall through to the error path
    // after it. Because id is assigned just before each lookup, it always holds the id that was
    // being searched when the break happened. For example, if the third lookup returns null, id
    // keeps the value set just above that lookup, and that resource name ends up in the message.
    missingId: {
      id = 2131428086;
      // findChildViewById returns null when no descendant of rootView carries the id. The lookups
      // run in a fixed order, so only the first missing view is reported.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131429805;
      MultiProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131430015;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430776;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430777;
      TextView titleUnit = ViewBindings.findChildViewById(rootView, id);
      if (titleUnit == null) {
        break missingId;
      }

      id = 2131430786;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430910;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131430911;
      TextView valueUnit = ViewBindings.findChildViewById(rootView, id);
      if (valueUnit == null) {
        break missingId;
      }

      id = 2131430941;
      TextView valueUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (valueUnit1 == null) {
        break missingId;
      }

      id = 2131430942;
      TextView valueUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (valueUnit2 == null) {
        break missingId;
      }

      id = 2131431002;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431003;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView boldTitleText = ViewBindings.findChildViewById(rootView, id);
      if (boldTitleText == null) {
        break missingId;
      }

      id = 2131431036;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded.
      return new LayoutSleepSeeMobileBinding((ConstraintLayout) rootView, layout, progressBar,
          recyclerView, titleText, valueText, unitText, labelText, summaryText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
