/*
 * Gives typed access to the views of a BMI calculation screen whose root is a ConstraintLayout:
 * category rows and value labels, a toolbar, an ad banner container, several nested layouts and
 * two included record sections. Each record section is wrapped in its own
 * LayoutWeightLastRecordBinding. inflate builds the view tree without attaching it and passes the
 * root to bind. bind resolves every required child by ID in a fixed order, binds the two included
 * sections through LayoutWeightLastRecordBinding.bind, and then calls the constructor with all of
 * them. If a directly looked-up child cannot be found, bind stops at that point and throws a
 * NullPointerException naming its ID, so the constructor is only reached once every lookup has
 * succeeded.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.health.sleeptracker.R;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityBmiCalculateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adBanner;

  @NonNull
  public final LinearLayout bad;

  @NonNull
  public final LinearLayout good;

  @NonNull
  public final LinearLayout obes;

  @NonNull
  public final LinearLayout perfect;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ThinTextView tvActualLabel;

  @NonNull
  public final ThinTextView tvActualValue;

  @NonNull
  public final BoldTextView tvBadValue;

  @NonNull
  public final BoldTextView tvGoodValue;

  @NonNull
  public final BoldTextView tvObesValue;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final BoldTextView tvPerfectValue;

  /**
   * Wraps the included section found by the lookup made just before thirdLayout; bind builds it
   * with LayoutWeightLastRecordBinding.bind on that child view.
   */
  @NonNull
  public final LayoutWeightLastRecordBinding weightLastRecord;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView thinValue;

  @NonNull
  public final TextView thinLabel;

  @NonNull
  public final TextView boldValue;

  @NonNull
  public final TextView boldStatus;

  @NonNull
  public final TextView boldLabel;

  @NonNull
  public final TextView boldUnit;

  @NonNull
  public final ConstraintLayout fourthLayout;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * A second LayoutWeightLastRecordBinding, bound from the child with ID R.id.lastRecordBinding,
   * so it wraps a different subtree from weightLastRecord even though the two fields have the same
   * type.
   */
  @NonNull
  public final LayoutWeightLastRecordBinding lastRecordBinding;

  @NonNull
  public final TextView tvGender;

  /**
   * Arguments are matched by position from bind. Many parameters share a type (TextView,
   * ConstraintLayout, LinearLayout, BoldTextView, ThinTextView), so reordering them still compiles
   * but silently stores views in the wrong fields.
   */
  public ActivityBmiCalculateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adBanner, @NonNull LinearLayout bad, @NonNull LinearLayout good,
      @NonNull LinearLayout obes, @NonNull LinearLayout perfect, @NonNull Toolbar toolbar,
      @NonNull ThinTextView tvActualLabel, @NonNull ThinTextView tvActualValue,
      @NonNull BoldTextView tvBadValue, @NonNull BoldTextView tvGoodValue,
      @NonNull BoldTextView tvObesValue, @NonNull AppCompatTextView titleText,
      @NonNull BoldTextView tvPerfectValue,
      @NonNull LayoutWeightLastRecordBinding weightLastRecord, @NonNull ConstraintLayout thirdLayout, @NonNull TextView thinValue, @NonNull TextView thinLabel, @NonNull TextView boldValue, @NonNull TextView boldStatus, @NonNull TextView boldLabel, @NonNull TextView boldUnit, @NonNull ConstraintLayout fourthLayout, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull RelativeLayout relativeLayout, @NonNull LayoutWeightLastRecordBinding lastRecordBinding, @NonNull TextView tvGender) {
    this.rootView = rootView;
    this.tvGender = tvGender;
    this.lastRecordBinding = lastRecordBinding;
    this.relativeLayout = relativeLayout;
    this.secondLayout = secondLayout;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.boldUnit = boldUnit;
    this.boldLabel = boldLabel;
    this.boldStatus = boldStatus;
    this.boldValue = boldValue;
    this.thinLabel = thinLabel;
    this.thinValue = thinValue;
    this.thirdLayout = thirdLayout;
    this.adBanner = adBanner;
    this.bad = bad;
    this.good = good;
    this.obes = obes;
    this.perfect = perfect;
    this.toolbar = toolbar;
    this.tvActualLabel = tvActualLabel;
    this.tvActualValue = tvActualValue;
    this.tvBadValue = tvBadValue;
    this.tvGoodValue = tvGoodValue;
    this.tvObesValue = tvObesValue;
    this.titleText = titleText;
    this.tvPerfectValue = tvPerfectValue;
    this.weightLastRecord = weightLastRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added to parent by hand when attachToParent is
    // true, which then needs parent to be non-null.
    View root = inflater.inflate(2131623993, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiCalculateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return, with id left
    // holding the ID that was being looked up.
    missingId: {
      id = 2131427894;
      RelativeLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131429298;
      LinearLayout bad = ViewBindings.findChildViewById(rootView, id);
      if (bad == null) {
        break missingId;
      }

      id = 2131429328;
      LinearLayout good = ViewBindings.findChildViewById(rootView, id);
      if (good == null) {
        break missingId;
      }

      id = 2131429336;
      LinearLayout obes = ViewBindings.findChildViewById(rootView, id);
      if (obes == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field.
      id = 2131429382;
      ConstraintLayout itemField = ViewBindings.findChildViewById(rootView, id);
      if (itemField == null) {
        break missingId;
      }

      id = 2131429390;
      LinearLayout perfect = ViewBindings.findChildViewById(rootView, id);
      if (perfect == null) {
        break missingId;
      }

      id = 2131430225;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131430702;
      ThinTextView tvActualLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActualLabel == null) {
        break missingId;
      }

      id = 2131430792;
      ThinTextView tvActualValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualValue == null) {
        break missingId;
      }

      id = 2131430805;
      BoldTextView tvBadValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBadValue == null) {
        break missingId;
      }

      id = 2131430816;
      BoldTextView tvGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodValue == null) {
        break missingId;
      }

      id = 2131430863;
      BoldTextView tvObesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvObesValue == null) {
        break missingId;
      }

      id = 2131430937;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431044;
      BoldTextView tvPerfectValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectValue == null) {
        break missingId;
      }

      id = 2131431171;
      View weightLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (weightLastRecord == null) {
        break missingId;
      }
      // The included view is bound by its own binding class before the remaining children are
      // checked, so if that bind throws, none of the lookups below run.
      LayoutWeightLastRecordBinding binding_weightLastRecord = LayoutWeightLastRecordBinding.bind(weightLastRecord);

      // From here the ID is assigned inside each call's argument, so id still tracks the current
      // lookup; each null check must come right after its lookup, before the next assignment
      // overwrites id, or the exception would name the wrong view.
      ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id = R.id.thirdLayout);
      if (thirdLayout == null) { break missingId; }
      TextView thinValue = ViewBindings.findChildViewById(rootView, id = R.id.thinValue);
      if (thinValue == null) { break missingId; }
      TextView thinLabel = ViewBindings.findChildViewById(rootView, id = R.id.thinLabel);
      if (thinLabel == null) { break missingId; }
      TextView boldValue = ViewBindings.findChildViewById(rootView, id = R.id.boldValue);
      if (boldValue == null) { break missingId; }
      TextView boldStatus = ViewBindings.findChildViewById(rootView, id = R.id.boldStatus);
      if (boldStatus == null) { break missingId; }
      TextView boldLabel = ViewBindings.findChildViewById(rootView, id = R.id.boldLabel);
      if (boldLabel == null) { break missingId; }
      TextView boldUnit = ViewBindings.findChildViewById(rootView, id = R.id.boldUnit);
      if (boldUnit == null) { break missingId; }
      ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id = R.id.fourthLayout);
      if (fourthLayout == null) { break missingId; }
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id = R.id.firstLayout);
      if (firstLayout == null) { break missingId; }
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id = R.id.secondLayout);
      if (secondLayout == null) { break missingId; }
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id = R.id.relativeLayout);
      if (relativeLayout == null) { break missingId; }
      // Looked up as a plain View and then handed to LayoutWeightLastRecordBinding.bind, the same
      // way weightLastRecord is handled above.
      View lastRecordBindingView = ViewBindings.findChildViewById(rootView, id = R.id.lastRecordBinding);
      if (lastRecordBindingView == null) { break missingId; }
      LayoutWeightLastRecordBinding lastRecordBinding = LayoutWeightLastRecordBinding.bind(lastRecordBindingView);
      TextView tvGender = ViewBindings.findChildViewById(rootView, id = R.id.tvGender);
      if (tvGender == null) { break missingId; }
      // The root is cast to ConstraintLayout, so a layout with a different root class throws
      // ClassCastException here. The argument list must follow the constructor's parameter order
      // exactly.
      return new ActivityBmiCalculateBinding((ConstraintLayout) rootView, adBanner, bad, good, obes,
          perfect, toolbar, tvActualLabel, tvActualValue, tvBadValue, tvGoodValue, tvObesValue,
          titleText, tvPerfectValue, binding_weightLastRecord, thirdLayout, thinValue, thinLabel, boldValue, boldStatus, boldLabel, boldUnit, fourthLayout, firstLayout, secondLayout, relativeLayout, lastRecordBinding, tvGender);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException instead if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
