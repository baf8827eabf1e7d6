/*
 * Binds the views of a report section under a LinearLayoutCompat root. These are a
 * SleepChartVerticalView, an icon, a ReportAnimalView, a PlanEnterView, and groups of label, value
 * and percent text views. Both inflate overloads inflate the layout resource and forward the root
 * to bind. bind resolves each required child in a fixed order, stops at the first missing one and
 * reports it by resource name. A successful bind yields an object whose fields are all non-null
 * and fixed for its lifetime, since every field is final.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.plan.widget.PlanEnterView;
import com.health.sleeptracker.ui.main.report.view.ReportAnimalView;
import com.health.sleeptracker.ui.main.report.widget.SleepChartVerticalView;

public final class LayoutSleepStagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SleepChartVerticalView chartView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Filled from the view that bind finds under the local name sleepAnimal. Field and local names
   * differ, so trace this field by that local.
   */
  @NonNull
  public final ReportAnimalView animalView;

  @NonNull
  public final TextView deepLabel;

  @NonNull
  public final TextView lightLabel;

  @NonNull
  public final TextView remLabel;

  @NonNull
  public final TextView awakeLabel;

  @NonNull
  public final TextView deepValue;

  @NonNull
  public final TextView lightValue;

  @NonNull
  public final TextView remValue;

  @NonNull
  public final TextView awakeValue;

  @NonNull
  public final TextView deepPercent;

  @NonNull
  public final TextView lightPercent;

  @NonNull
  public final TextView remPercent;

  /**
   * Filled from the local viewStageEnter in bind.
   */
  @NonNull
  public final PlanEnterView planEnterView;

  /**
   * Assigns arguments in declaration order, and bind passes them in exactly this order. Eleven
   * parameters share the TextView type, so swapping two of them would compile silently and put
   * text into the wrong view.
   */
  public LayoutSleepStagesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SleepChartVerticalView chartView, @NonNull AppCompatImageView iconView,
      @NonNull ReportAnimalView animalView, @NonNull TextView deepLabel,
      @NonNull TextView lightLabel, @NonNull TextView remLabel, @NonNull TextView awakeLabel,
      @NonNull TextView deepValue, @NonNull TextView lightValue, @NonNull TextView remValue,
      @NonNull TextView awakeValue, @NonNull TextView deepPercent, @NonNull TextView lightPercent,
      @NonNull TextView remPercent, @NonNull PlanEnterView planEnterView) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.iconView = iconView;
    this.animalView = animalView;
    this.deepLabel = deepLabel;
    this.lightLabel = lightLabel;
    this.remLabel = remLabel;
    this.awakeLabel = awakeLabel;
    this.deepValue = deepValue;
    this.lightValue = lightValue;
    this.remValue = remValue;
    this.awakeValue = awakeValue;
    this.deepPercent = deepPercent;
    this.lightPercent = lightPercent;
    this.remPercent = remPercent;
    this.planEnterView = planEnterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // This root is the view a caller adds to a container or sets as content.
    return rootView;
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sleep_stages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepStagesBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search, and break on null. For example, if
    // the chart is found but the icon lookup returns null, the break leaves id at the icon's id,
    // and the code after the block reports that name.
    missingId: {
      id = 2131428057;
      // findChildViewById searches the descendants of rootView and returns null when no match
      // exists.
      SleepChartVerticalView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = 2131428834;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131429396;
      LinearLayout layoutAwake = ViewBindings.findChildViewById(rootView, id);
      if (layoutAwake == null) {
        break missingId;
      }

      id = 2131429439;
      LinearLayout layoutDeep = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeep == null) {
        break missingId;
      }

      id = 2131429452;
      LinearLayout layoutLight = ViewBindings.findChildViewById(rootView, id);
      if (layoutLight == null) {
        break missingId;
      }

      id = 2131429453;
      LinearLayout layoutRem = ViewBindings.findChildViewById(rootView, id);
      if (layoutRem == null) {
        break missingId;
      }

      id = 2131429946;
      // Passed to the constructor as the animalView argument.
      ReportAnimalView sleepAnimal = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnimal == null) {
        break missingId;
      }

      id = 2131430389;
      TextView deepLabel = ViewBindings.findChildViewById(rootView, id);
      if (deepLabel == null) {
        break missingId;
      }

      id = 2131430426;
      TextView lightLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightLabel == null) {
        break missingId;
      }

      id = 2131430443;
      TextView remLabel = ViewBindings.findChildViewById(rootView, id);
      if (remLabel == null) {
        break missingId;
      }

      id = 2131430450;
      TextView awakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (awakeLabel == null) {
        break missingId;
      }

      id = 2131430481;
      TextView deepValue = ViewBindings.findChildViewById(rootView, id);
      if (deepValue == null) {
        break missingId;
      }

      id = 2131430545;
      TextView lightValue = ViewBindings.findChildViewById(rootView, id);
      if (lightValue == null) {
        break missingId;
      }

      id = 2131430587;
      TextView remValue = ViewBindings.findChildViewById(rootView, id);
      if (remValue == null) {
        break missingId;
      }

      id = 2131430603;
      TextView awakeValue = ViewBindings.findChildViewById(rootView, id);
      if (awakeValue == null) {
        break missingId;
      }

      id = 2131430621;
      TextView deepPercent = ViewBindings.findChildViewById(rootView, id);
      if (deepPercent == null) {
        break missingId;
      }

      id = 2131430662;
      TextView lightPercent = ViewBindings.findChildViewById(rootView, id);
      if (lightPercent == null) {
        break missingId;
      }

      id = 2131430675;
      TextView remPercent = ViewBindings.findChildViewById(rootView, id);
      if (remPercent == null) {
        break missingId;
      }

      id = 2131431105;
      PlanEnterView viewStageEnter = ViewBindings.findChildViewById(rootView, id);
      if (viewStageEnter == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The order of arguments here must keep matching
      // the constructor's parameter order.
      return new LayoutSleepStagesBinding((LinearLayoutCompat) rootView, chartView, iconView,
          sleepAnimal, deepLabel, lightLabel, remLabel, awakeLabel, deepValue, lightValue, remValue,
          awakeValue, deepPercent, lightPercent, remPercent, viewStageEnter);
    }
    // getResourceName produces the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException for an id with no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
