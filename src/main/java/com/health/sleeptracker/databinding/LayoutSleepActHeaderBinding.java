/*
 * Binds a ConstraintLayout holding three included copies of one sub-layout, each wrapped in its
 * own LayoutSleepActTopBinding. bind finds each included root by id and binds it at once with
 * LayoutSleepActTopBinding.bind, so the result gives typed access to the inner views of all three
 * rows. Failures come from two levels: an included root that cannot be found throws here, and a
 * view absent inside a row throws from the nested bind.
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

public final class LayoutSleepActHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each row field is a full nested binding, reached as topFirst.textFirst and so on, not a bare
   * View.
   */
  @NonNull
  public final LayoutSleepActTopBinding topFirst;

  @NonNull
  public final LayoutSleepActTopBinding topSecond;

  @NonNull
  public final LayoutSleepActTopBinding topThird;

  public LayoutSleepActHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSleepActTopBinding topFirst, @NonNull LayoutSleepActTopBinding topSecond,
      @NonNull LayoutSleepActTopBinding topThird) {
    this.rootView = rootView;
    this.topFirst = topFirst;
    this.topSecond = topSecond;
    this.topThird = topThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepActHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepActHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131624954, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepActHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves the block with the id of the first
    // included view that was not found.
    int id;
    missingId: {
      id = 2131428506;
      View topFirst = ViewBindings.findChildViewById(rootView, id);
      if (topFirst == null) {
        break missingId;
      }
      // The first row is bound before the second is looked up. An incomplete first row therefore
      // throws before topSecond is checked, and the error names the inner view's id, not
      // topFirst's.
      LayoutSleepActTopBinding binding_topFirst = LayoutSleepActTopBinding.bind(topFirst);

      id = 2131428509;
      View topSecond = ViewBindings.findChildViewById(rootView, id);
      if (topSecond == null) {
        break missingId;
      }
      LayoutSleepActTopBinding binding_topSecond = LayoutSleepActTopBinding.bind(topSecond);

      id = 2131428510;
      View topThird = ViewBindings.findChildViewById(rootView, id);
      if (topThird == null) {
        break missingId;
      }
      // Each nested bind receives only its own included subtree, so the three rows resolve the
      // same inner ids independently.
      LayoutSleepActTopBinding binding_topThird = LayoutSleepActTopBinding.bind(topThird);

      // The root is cast to ConstraintLayout here, which throws a ClassCastException if it is of
      // another type.
      return new LayoutSleepActHeaderBinding((ConstraintLayout) rootView, binding_topFirst,
          binding_topSecond, binding_topThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
