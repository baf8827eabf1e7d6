/*
 * Binds the short report layout, a ConstraintLayout root whose bind step requires six children and
 * keeps three AppCompatTextViews as firstText, secondText and thirdText. inflate creates the tree
 * from R.layout.layout_report_short and hands it to bind. bind checks llAverageTimeContainer,
 * llSleepTypeContainer, tvAverageTime, tvDateOrMonth, tvSleepLine and tvTitle in that order and
 * throws a NullPointerException naming the first one absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutReportShortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Backed by tvAverageTime; secondText is backed by tvDateOrMonth and thirdText by tvSleepLine,
   * matching the order of the constructor call in bind.
   */
  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  public LayoutReportShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_report_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportShortBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      // Both container ids are required: if either is absent, bind throws before any text view is
      // looked up.
      id = R.id.llAverageTimeContainer;
      LinearLayout llAverageTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAverageTimeContainer == null) {
        break missingId;
      }

      id = R.id.llSleepTypeContainer;
      LinearLayout llSleepTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTypeContainer == null) {
        break missingId;
      }

      id = R.id.tvAverageTime;
      AppCompatTextView tvAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageTime == null) {
        break missingId;
      }

      id = R.id.tvDateOrMonth;
      AppCompatTextView tvDateOrMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOrMonth == null) {
        break missingId;
      }

      id = R.id.tvSleepLine;
      AppCompatTextView tvSleepLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepLine == null) {
        break missingId;
      }

      // Because the lookup is generic, whatever view carries tvTitle is cast to TextView on
      // assignment, so a view of an unrelated type would throw ClassCastException.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order fixes which id lands in which field; reordering these three changes
      // what firstText, secondText and thirdText refer to.
      return new LayoutReportShortBinding((ConstraintLayout) rootView, tvAverageTime, tvDateOrMonth,
          tvSleepLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
