/*
 * Binds a ConstraintLayout with two LinearLayouts, two RecyclerViews, three text views and an
 * included layout wrapped in LayoutRecordSoundEmptyBinding. bind checks nine child ids in order
 * and keeps all but the Barrier; it binds the included view through that class's own bind.
 * contentLayout is not a separate child but the root itself, so rootView and contentLayout refer
 * to one object. The first id that cannot be found ends bind with a NullPointerException naming
 * the resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSleepRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both; changing one changes
   * the other.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A nested binding built by LayoutRecordSoundEmptyBinding.bind, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final LayoutRecordSoundEmptyBinding emptyBinding;

  @NonNull
  public final LinearLayout firstList;

  @NonNull
  public final LinearLayout secondList;

  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final TextView textThird;

  /**
   * The content parameter is stored as contentLayout; bind supplies the root for both it and
   * rootView.
   */
  public LayoutSleepRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LayoutRecordSoundEmptyBinding emptyBinding,
      @NonNull LinearLayout firstList, @NonNull LinearLayout secondList,
      @NonNull RecyclerView firstRecycler, @NonNull RecyclerView secondRecycler,
      @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
    this.rootView = rootView;
    this.contentLayout = content;
    this.emptyBinding = emptyBinding;
    this.firstList = firstList;
    this.secondList = secondList;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624957, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427904;
      // The Barrier is required to exist, but it is not passed on to the binding.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root of another type therefore
      // fails with a ClassCastException after the Barrier check but before the other children are
      // looked up.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = 2131428538;
      View emptyBinding = ViewBindings.findChildViewById(rootView, id);
      if (emptyBinding == null) {
        break missingId;
      }
      // The included view is bound immediately, so a problem inside it surfaces from the nested
      // bind before firstList is looked up.
      LayoutRecordSoundEmptyBinding binding_emptyBinding = LayoutRecordSoundEmptyBinding.bind(emptyBinding);

      id = 2131429245;
      LinearLayout firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131429409;
      LinearLayout secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131429994;
      // firstRecycler and secondRecycler are separate lookups from firstList and secondList; each
      // of the four ids must be present.
      RecyclerView firstRecycler = ViewBindings.findChildViewById(rootView, id);
      if (firstRecycler == null) {
        break missingId;
      }

      id = 2131430002;
      RecyclerView secondRecycler = ViewBindings.findChildViewById(rootView, id);
      if (secondRecycler == null) {
        break missingId;
      }

      id = 2131430427;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131430499;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131430598;
      TextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same instance as content.
      return new LayoutSleepRecordBinding((ConstraintLayout) rootView, content, binding_emptyBinding,
          firstList, secondList, firstRecycler, secondRecycler, textFirst, textSecond, textThird);
    }
    // id names the lookup that failed; if only textThird is absent, the message names textThird's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
