/*
 * Binds the layout_health_test_view layout: a ConstraintLayout root with a header
 * LinearLayoutCompat, a RecyclerView list and a bold title. bind resolves headerLayout, listView
 * and testTitleView in that order and exposes the last one as titleView; a missing view ends the
 * search and is reported by resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHealthTestViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final BoldTextView titleView;

  public LayoutHealthTestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat headerLayout, @NonNull RecyclerView listView,
      @NonNull BoldTextView titleView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHealthTestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHealthTestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; parent, if given, lends
    // layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_health_test_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHealthTestViewBinding bind(@NonNull View rootView) {
    int viewId;
    // The do-while(false) body runs exactly once and exists as a break target: a break leaves
    // viewId set to the failing lookup, while success returns from inside.
    do {
      viewId = R.id.headerLayout;
      LinearLayoutCompat headerLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (headerLayout == null) {
          break;
      }

      viewId = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, viewId);
      if (listView == null) {
          break;
      }

      viewId = R.id.testTitleView;
      BoldTextView titleView = ViewBindings.findChildViewById(rootView, viewId);
      if (titleView == null) {
          break;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new LayoutHealthTestViewBinding((ConstraintLayout) rootView, headerLayout, listView,
          titleView);
    } while (false);
    // Reached only after a break; turns viewId into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
