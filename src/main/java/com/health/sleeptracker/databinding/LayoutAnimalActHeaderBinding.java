/*
 * Binds the layout_animal_act_header view tree, whose root is a ConstraintLayout holding three
 * included sections and a week or month toggle group with two buttons. bind finds each section by
 * ID and binds it with LayoutAnimalActTopBinding.bind, so the header holder nests three child
 * holders, one per section. A missing section raises a NullPointerException naming it, while a
 * failure inside a nested bind is thrown by that class instead. The toggle group and its buttons
 * are looked up afterwards without checks.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LayoutAnimalActHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAnimalActTopBinding firstTop;

  @NonNull
  public final LayoutAnimalActTopBinding secondTop;

  @NonNull
  public final LayoutAnimalActTopBinding thirdTop;


  @NonNull

  public final MaterialButtonToggleGroup mWeekOrMonthToggleGroup;



  @NonNull


  public final MaterialButton mBtnWeekToggle;




  @NonNull



  public final MaterialButton mBtnMonthToggle;

  /**
   * The arguments come as root, three sections, toggle group, week button, month button, which
   * matches the call at the end of bind.
   */
  public LayoutAnimalActHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAnimalActTopBinding firstTop, @NonNull LayoutAnimalActTopBinding secondTop,
      @NonNull LayoutAnimalActTopBinding thirdTop, @NonNull MaterialButtonToggleGroup mWeekOrMonthToggleGroup, @NonNull MaterialButton mBtnWeekToggle, @NonNull MaterialButton mBtnMonthToggle) {
    this.rootView = rootView;
    this.mBtnMonthToggle = mBtnMonthToggle;
    this.mBtnWeekToggle = mBtnWeekToggle;
    this.mWeekOrMonthToggleGroup = mWeekOrMonthToggleGroup;
    this.firstTop = firstTop;
    this.secondTop = secondTop;
    this.thirdTop = thirdTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalActHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalActHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_animal_act_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalActHeaderBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's ID.
    int id;
    missingId: {
      id = R.id.first_top;
      View firstTop = ViewBindings.findChildViewById(rootView, id);
      if (firstTop == null) {
        break missingId;
      }
      // Each section is bound right after it is found, so an exception from the first section's
      // own bind is thrown before second_top is looked up.
      LayoutAnimalActTopBinding binding_firstTop = LayoutAnimalActTopBinding.bind(firstTop);

      id = R.id.second_top;
      View secondTop = ViewBindings.findChildViewById(rootView, id);
      if (secondTop == null) {
        break missingId;
      }
      LayoutAnimalActTopBinding binding_secondTop = LayoutAnimalActTopBinding.bind(secondTop);

      id = R.id.third_top;
      View thirdTop = ViewBindings.findChildViewById(rootView, id);
      if (thirdTop == null) {
        break missingId;
      }
      LayoutAnimalActTopBinding binding_thirdTop = LayoutAnimalActTopBinding.bind(thirdTop);

      // These three lookups leave id unchanged and have no null check, so an absent toggle view
      // never leads to the exception below; the holder receives whatever each lookup returned.
      MaterialButtonToggleGroup mWeekOrMonthToggleGroup = ViewBindings.findChildViewById(rootView, R.id.mWeekOrMonthToggleGroup);
      MaterialButton mBtnWeekToggle = ViewBindings.findChildViewById(rootView, R.id.mBtnWeekToggle);
      MaterialButton mBtnMonthToggle = ViewBindings.findChildViewById(rootView, R.id.mBtnMonthToggle);
      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAnimalActHeaderBinding((ConstraintLayout) rootView, binding_firstTop,
          binding_secondTop, binding_thirdTop, mWeekOrMonthToggleGroup, mBtnWeekToggle, mBtnMonthToggle);
    }
    // id can only name first_top, second_top or third_top here, whichever section ID was set last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
