/*
 * Binds the activity_water layout to typed references: icons, a WaterAddView, a
 * LottieAnimationView, several LinearLayouts, TextViews and a bottom ConstraintLayout. inflate
 * builds the tree and passes its root to bind. bind casts the root to RelativeLayout first, then
 * checks sixteen children in order and throws on the first absent one. Several fields are filled
 * from IDs whose names differ from the field names, so the lookups in bind are the reference for
 * which view each field actually holds.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.WaterAddView;

public final class ActivityWaterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with ID top_icon.
   */
  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatImageView minusIcon;

  /**
   * Filled from the view with ID bottom_icon.
   */
  @NonNull
  public final AppCompatImageView cupIcon;

  @NonNull
  public final WaterAddView waterAddView;

  @NonNull
  public final AppCompatImageView dropIcon;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final LinearLayout goalLayout;

  /**
   * Filled from the view with ID head_layout.
   */
  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Filled from the view with ID content_layout.
   */
  @NonNull
  public final LinearLayout reminderLayout;

  @NonNull
  public final LottieAnimationView waterAnimation;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Parameters are positional, and several share a type: four are AppCompatImageView, four
   * LinearLayout and three TextView. Reordering arguments among them would still compile but would
   * swap which view each field holds.
   */
  public ActivityWaterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatImageView minusIcon,
      @NonNull AppCompatImageView cupIcon, @NonNull WaterAddView waterAddView,
      @NonNull AppCompatImageView dropIcon, @NonNull LinearLayout amountLayout,
      @NonNull LinearLayout goalLayout, @NonNull LinearLayout historyLayout,
      @NonNull LinearLayout reminderLayout, @NonNull LottieAnimationView waterAnimation,
      @NonNull TextView amountText, @NonNull TextView goalText, @NonNull TextView unitText,
      @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.minusIcon = minusIcon;
    this.cupIcon = cupIcon;
    this.waterAddView = waterAddView;
    this.dropIcon = dropIcon;
    this.amountLayout = amountLayout;
    this.goalLayout = goalLayout;
    this.historyLayout = historyLayout;
    this.reminderLayout = reminderLayout;
    this.waterAnimation = waterAnimation;
    this.amountText = amountText;
    this.goalText = goalText;
    this.unitText = unitText;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below so that the
    // layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_water, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any missing-view check.
    RelativeLayout root = (RelativeLayout) rootView;
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup stores its resource ID in id before searching, so a break leaves id on the first
    // view not found. The final return means the throw below is reached only by a break.
    missingId: {
      id = R.id.top_icon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.minus_icon;
      AppCompatImageView minusIcon = ViewBindings.findChildViewById(rootView, id);
      if (minusIcon == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      AppCompatImageView cupIcon = ViewBindings.findChildViewById(rootView, id);
      if (cupIcon == null) {
        break missingId;
      }

      id = R.id.water_add_view;
      WaterAddView waterAddView = ViewBindings.findChildViewById(rootView, id);
      if (waterAddView == null) {
        break missingId;
      }

      id = R.id.drop_icon;
      AppCompatImageView dropIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropIcon == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.goal_layout;
      LinearLayout goalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalLayout == null) {
        break missingId;
      }

      // targer_layout, and further down target_text, must exist for bind to succeed, though no
      // field keeps either one.
      id = R.id.targer_layout;
      LinearLayout targerLayout = ViewBindings.findChildViewById(rootView, id);
      if (targerLayout == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout reminderLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderLayout == null) {
        break missingId;
      }

      id = R.id.water_animation;
      LottieAnimationView waterAnimation = ViewBindings.findChildViewById(rootView, id);
      if (waterAnimation == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.goal_text;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = R.id.target_text;
      TextView targetText = ViewBindings.findChildViewById(rootView, id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order, and the root cast at the top of bind
      // is reused here.
      return new ActivityWaterBinding(root, addIcon, minusIcon, cupIcon,
          waterAddView, dropIcon, amountLayout, goalLayout, historyLayout, reminderLayout,
          waterAnimation, amountText, goalText, unitText, bottomLayout);
    }
    // Example: if amount_text is missing, the lookups through water_animation succeed, id stays
    // R.id.amount_text, and getResourceName turns it into a package:id/amount_text name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
