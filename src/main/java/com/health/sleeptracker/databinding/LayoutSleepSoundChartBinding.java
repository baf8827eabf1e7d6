/*
 * Binds the views of a chart layout whose root is a ConstraintLayout: a SleepChartSoundView, two
 * icons, several text views and a nested layout. The inflate overloads inflate the resource and
 * forward the root to bind. bind looks up each required child in a fixed order and stops at the
 * first one that is missing, throwing with that child's resource name. The nested layout gets its
 * own binding object, built from the child view bind found. Its inner views are therefore reached
 * through vipSoundBinding rather than through fields of this class.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.widget.SleepChartSoundView;

public final class LayoutSleepSoundChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartSoundView chartView;

  /**
   * Binding for the nested layout, created in bind by passing the found child view to
   * LayoutVipSoundBinding.bind.
   */
  @NonNull
  public final LayoutVipSoundBinding vipSoundBinding;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView timeText;

  /**
   * Stores references only. bind passes its locals in exactly this parameter order. Several
   * parameters share the TextView type, so a swapped pair would still compile but would wire the
   * wrong views.
   */
  public LayoutSleepSoundChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleepChartSoundView chartView, @NonNull LayoutVipSoundBinding vipSoundBinding,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView unitText, @NonNull TextView footerText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.vipSoundBinding = vipSoundBinding;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.unitText = unitText;
    this.footerText = footerText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepSoundChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent has to be non-null, because
    // it receives the view through addView.
    View root = inflater.inflate(R.layout.layout_sleep_sound_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepSoundChartBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this labeled block with id still set to the id that failed. The
    // code after the block turns that id into the error message.
    missingId: {
      id = 2131428056;
      SleepChartSoundView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131428550;
      // Looked up as a plain View because the nested layout's own binding class does the typed
      // lookups of its children.
      View vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }
      // Runs right after the nested root is found and before the rest of this layout's lookups.
      // The null check above ensures the nested binder is never handed null.
      LayoutVipSoundBinding vipSoundBinding = LayoutVipSoundBinding.bind(vipLayout);

      id = 2131428945;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131428987;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131429446;
      LinearLayoutCompat soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = 2131430387;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430783;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430490;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131430600;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131430612;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131430958;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new LayoutSleepSoundChartBinding((ConstraintLayout) rootView, chartView,
          vipSoundBinding, leftIcon, rightIcon, titleText, valueText, labelText, unitText,
          footerText, timeText);
    }
    // Resolves the failing id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
