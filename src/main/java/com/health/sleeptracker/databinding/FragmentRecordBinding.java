/*
 * Binds the fragment_record layout to typed references for a coordinator layout, two linear
 * layouts, a MagicIndicator, a bold text view and a ViewPager2. inflate loads the layout
 * unattached, adds it to the parent if asked, and then calls bind. bind looks up every required id
 * from top to bottom and throws with the resource name of the first one that is absent. The
 * AppBarLayout and the view at mineLayoutFirst must exist for bind to succeed, but neither is kept
 * in the binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linearLayoutFirst;

  @NonNull
  public final LinearLayout linearLayoutSecond;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final BoldTextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views exactly as passed; no lookups happen here, so callers other than bind must
   * supply the views themselves.
   */
  public FragmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout linearLayoutFirst,
      @NonNull LinearLayout linearLayoutSecond, @NonNull MagicIndicator magicIndicator,
      @NonNull BoldTextView textView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.magicIndicator = magicIndicator;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without attaching. The attach happens in addView, which throws if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves the failing id for the message
    // below. Lookups run in the order written, and the first failure decides the message.
    missingId: {
      id = R.id.appBarLayout;
      // Only checked for presence; the reference is dropped once the check passes.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_first;
      LinearLayout linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_second;
      LinearLayout linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.mineLayoutFirst;
      // Looked up as a BoldTextView and required, but never passed to the constructor.
      BoldTextView mineLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (mineLayoutFirst == null) {
        break missingId;
      }

      id = R.id.text_view;
      BoldTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a layout with another root type raises
      // ClassCastException here even after every lookup has passed.
      return new FragmentRecordBinding((LinearLayout) rootView, coordinatorLayout,
          linearLayoutFirst, linearLayoutSecond, magicIndicator, textView, viewPager);
    }
    // For example, if only view_pager is missing, every earlier check passes and the message ends
    // with the package:id/view_pager resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
