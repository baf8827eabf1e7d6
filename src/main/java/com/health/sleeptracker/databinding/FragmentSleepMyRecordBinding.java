/*
 * Binds the fragment_sleep_my_record layout. The binding exposes a constraint layout, two
 * RecyclerViews, two container layouts, a text view and three included layouts, each wrapped in
 * its own binding type. bind checks required ids in order, from barrier to second_start, and
 * throws with the first missing id's resource name. The barrier, recImage, second_name and
 * second_start views must exist but are not stored. Each included view in the checked chain is
 * wrapped as soon as it is found, before the ids after it are tested.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class FragmentSleepMyRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Filled from R.id.nocontent_layout. It is a different binding type from noContentBinding, which
   * comes from R.id.noContentBinding.
   */
  @NonNull
  public final LayoutCommonNoContent2Binding nocontentLayout;

  @NonNull
  public final LinearLayout recalendarLayout;

  @NonNull
  public final LinearLayoutCompat recmodifyLayout;

  /**
   * Wraps the view included at R.id.record_permission_layout.
   */
  @NonNull
  public final LayoutRecordPermissionBinding recordPermissionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView tvRecSanning;

  /**
   * Filled from R.id.noContentBinding by a lookup outside bind's checked chain.
   */
  @NonNull
  public final LayoutCommonNoContentBinding noContentBinding;

  /**
   * The two no-content parameters have distinct binding types, so swapping them fails to compile,
   * whereas recyclerView and recyclerView2 share a type and can be swapped silently.
   */
  public FragmentSleepMyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LayoutCommonNoContent2Binding nocontentLayout,
      @NonNull LinearLayout recalendarLayout, @NonNull LinearLayoutCompat recmodifyLayout,
      @NonNull LayoutRecordPermissionBinding recordPermissionLayout,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerView2,
      @NonNull TextView tvRecSanning, @NonNull LayoutCommonNoContentBinding noContentBinding) {
    this.rootView = rootView;
    this.noContentBinding = noContentBinding;
    this.constraintLayout = constraintLayout;
    this.nocontentLayout = nocontentLayout;
    this.recalendarLayout = recalendarLayout;
    this.recmodifyLayout = recmodifyLayout;
    this.recordPermissionLayout = recordPermissionLayout;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.tvRecSanning = tvRecSanning;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every checked lookup writes its id first, so breaking out hands the failing id to the
    // exception at the end. The first id found missing, in the order written, is the one reported.
    missingId: {
      id = R.id.barrier;
      // Only checked for presence; the Barrier reference is not kept.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.nocontent_layout;
      View nocontentLayout = ViewBindings.findChildViewById(rootView, id);
      if (nocontentLayout == null) {
        break missingId;
      }
      // Wrapped immediately after its check, so this inner bind has already run by the time a
      // later id, such as tvRecSanning, turns out to be missing and triggers the throw.
      LayoutCommonNoContent2Binding binding_nocontentLayout = LayoutCommonNoContent2Binding.bind(nocontentLayout);

      id = R.id.recImage;
      AppCompatImageView recImage = ViewBindings.findChildViewById(rootView, id);
      if (recImage == null) {
        break missingId;
      }

      id = R.id.recalendarLayout;
      LinearLayout recalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (recalendarLayout == null) {
        break missingId;
      }

      id = R.id.recmodifyLayout;
      LinearLayoutCompat recmodifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (recmodifyLayout == null) {
        break missingId;
      }

      id = R.id.record_permission_layout;
      View recordPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordPermissionLayout == null) {
        break missingId;
      }
      // Like the no-content include above, this view is wrapped before the remaining ids are
      // checked.
      LayoutRecordPermissionBinding binding_recordPermissionLayout = LayoutRecordPermissionBinding.bind(recordPermissionLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.tvRecSanning;
      TextView tvRecSanning = ViewBindings.findChildViewById(rootView, id);
      if (tvRecSanning == null) {
        break missingId;
      }

      // second_name and second_start are required for bind to succeed but are not passed to the
      // constructor.
      id = R.id.second_name;
      TextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      id = R.id.second_start;
      AppCompatTextView secondStart = ViewBindings.findChildViewById(rootView, id);
      if (secondStart == null) {
        break missingId;
      }

      // This lookup is outside the checked chain and leaves id unchanged, so it never changes
      // which id the exception reports.
      View noContentBindingView = ViewBindings.findChildViewById(rootView, R.id.noContentBinding);
      LayoutCommonNoContentBinding noContentBinding = LayoutCommonNoContentBinding.bind(noContentBindingView);
      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentSleepMyRecordBinding((ConstraintLayout) rootView, constraintLayout,
          binding_nocontentLayout, recalendarLayout, recmodifyLayout,
          binding_recordPermissionLayout, recyclerView, recyclerView2, tvRecSanning, noContentBinding);
    }
    // For example, if only second_start is missing, every earlier check passes and the message
    // ends with the package:id/second_start resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
