/*
 * Holds typed references to views in the activity_sleep_animal_all layout. An instance comes
 * either from inflate, which inflates the layout and passes its root to bind, or from bind on an
 * existing tree. bind requires six children, reports the first missing one by resource name, and
 * keeps four of them together with the ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for activity_sleep_animal_all. bind requires six views, but only cancelIv and rvAnimals
 * are kept next to the root.
 */
public final class ActivitySleepAnimalAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cancelIv;

  @NonNull
  public final RecyclerView rvAnimals;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind fills these parameters by position; the two image views share a type, as do the two
   * RecyclerViews, so swapping either pair would still compile.
   */
  public ActivitySleepAnimalAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cancelIv, @NonNull RecyclerView rvAnimals, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.cancelIv = cancelIv;
    this.rvAnimals = rvAnimals;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is returned unattached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sleep_animal_all, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; bind runs only after the root is
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepAnimalAllBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in order, and a null from any of them jumps past the return to the throw
    // below.
    missingId: {
      id = R.id.cancel_iv;
      AppCompatImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.ll_animal_subs;
      // llAnimalSubs, like the TextView looked up next, only has to be present; neither reaches
      // the constructor.
      LinearLayout llAnimalSubs = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalSubs == null) {
        break missingId;
      }

      id = R.id.rv_animals;
      RecyclerView rvAnimals = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimals == null) {
        break missingId;
      }

      // A literal ID is matched like any R.id constant and must equal the ID the view carries.
      id = 2131430652;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivitySleepAnimalAllBinding((ConstraintLayout) rootView, cancelIv, rvAnimals, imageView, recyclerView);
    }
    // id still holds the failing lookup's ID, so the message names the first child that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
