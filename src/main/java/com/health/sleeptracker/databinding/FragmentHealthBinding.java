/*
 * Binds a layout whose root is a CoordinatorLayout holding an app bar, a content area, a
 * MagicIndicator, a ViewPager2 and three included sub-layouts. inflate passes the root to bind,
 * which checks seven child IDs in order and wraps each included view in its own binding as soon as
 * it is found. The root itself also fills the coordinatorLayout field. The first absent ID is
 * reported by resource name in a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHealthBinding implements ViewBinding {
  /**
   * The inflated top element, which bind requires to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Binding for the included placeholder sub-layout, built from the view found under its include
   * ID.
   */
  @NonNull
  public final LayoutNativeBig2PlaceholderBinding bigPlaceholderBinding;

  /**
   * Receives the binding that bind creates from the view it finds as suggestBinding.
   */
  @NonNull
  public final LayoutHealthFunctionBinding functionBinding;

  /**
   * Receives the binding that bind creates from the view it finds as suggestBinding2.
   */
  @NonNull
  public final LayoutHealthFunction2Binding function2Binding;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters are matched by position from bind; rootView and coordinatorLayout are passed the
   * same root.
   */
  public FragmentHealthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull LayoutNativeBig2PlaceholderBinding bigPlaceholderBinding,
      @NonNull LayoutHealthFunctionBinding functionBinding,
      @NonNull LayoutHealthFunction2Binding function2Binding, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.magicIndicator = magicIndicator;
    this.bigPlaceholderBinding = bigPlaceholderBinding;
    this.functionBinding = functionBinding;
    this.function2Binding = function2Binding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root and uses parent only for
    // layout params.
    View root = inflater.inflate(2131624567, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the single throw after this block, with id naming the missing
    // child.
    missingId: {
      id = 2131427350;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131428168;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Cast after the first two lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131430233;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = 2131431130;
      View placeholderBinding = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBinding == null) {
        break missingId;
      }
      // The placeholder binding is created immediately, before the next include is searched for.
      LayoutNativeBig2PlaceholderBinding binding_placeholderBinding = LayoutNativeBig2PlaceholderBinding.bind(placeholderBinding);

      id = 2131431158;
      View suggestBinding = ViewBindings.findChildViewById(rootView, id);
      if (suggestBinding == null) {
        break missingId;
      }
      // Wraps the first function sub-layout; an exception from this nested bind stops the method
      // before the second include is checked.
      LayoutHealthFunctionBinding binding_suggestBinding = LayoutHealthFunctionBinding.bind(suggestBinding);

      id = 2131431159;
      View suggestBinding2 = ViewBindings.findChildViewById(rootView, id);
      if (suggestBinding2 == null) {
        break missingId;
      }
      // Wraps the second function sub-layout as soon as its view is found.
      LayoutHealthFunction2Binding binding_suggestBinding2 = LayoutHealthFunction2Binding.bind(suggestBinding2);

      id = 2131431256;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the explicit cast on the root repeats the
      // one already made for coordinatorLayout.
      return new FragmentHealthBinding((CoordinatorLayout) rootView, appBarLayout, contentLayout,
          coordinatorLayout, magicIndicator, binding_placeholderBinding, binding_suggestBinding,
          binding_suggestBinding2, viewPager);
    }
    // Converts the leftover ID into its resource name so the error identifies which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
