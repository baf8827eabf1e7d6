/*
 * Holds typed references to the child views of the fragment_all_articles layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the layout and hand its root
 * to bind. bind fetches each required child by id in a fixed order and wraps each included section
 * in its nested binding class. It builds the instance only when every lookup succeeds; the first
 * view it cannot find stops binding with a NullPointerException that names that view's resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.news.widget.NewsView;
import com.health.sleeptracker.ui.recipe.widget.RecipeView;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views of
 * the one tree it was built from.
 */
public final class FragmentAllArticlesBinding implements ViewBinding {
  /**
   * Same object as scrollView, because bind casts the one root view to fill both fields.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the binding that bind builds around the view found under this id, so the included
   * layout's children are reached through it.
   */
  @NonNull
  public final LayoutNative51PlaceholderBinding native51Placeholder;

  @NonNull
  public final LayoutNative8PlaceholderBinding native8Placeholder;

  @NonNull
  public final View divider;

  @NonNull
  public final LayoutAllGlucoseBinding glucose;

  @NonNull
  public final LayoutAllNewsBinding news;

  @NonNull
  public final NewsView newsView;

  @NonNull
  public final LayoutAllPressureBinding pressure;

  @NonNull
  public final LayoutAllRateBinding rate;

  @NonNull
  public final RecipeView recipeView;

  @NonNull
  public final LayoutAllWalkBinding walk;

  @NonNull
  public final LayoutAllWaterBinding water;

  /**
   * Does no lookup and no null check of its own. Any caller other than bind must supply views from
   * a single inflated tree.
   */
  public FragmentAllArticlesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout container, @NonNull NestedScrollView scrollView,
      @NonNull BoldTextView title, @NonNull LayoutNative51PlaceholderBinding native51Placeholder,
      @NonNull LayoutNative8PlaceholderBinding native8Placeholder, @NonNull View divider,
      @NonNull LayoutAllGlucoseBinding glucose, @NonNull LayoutAllNewsBinding news,
      @NonNull NewsView newsView, @NonNull LayoutAllPressureBinding pressure,
      @NonNull LayoutAllRateBinding rate, @NonNull RecipeView recipeView,
      @NonNull LayoutAllWalkBinding walk, @NonNull LayoutAllWaterBinding water) {
    this.rootView = rootView;
    this.container = container;
    this.scrollView = scrollView;
    this.native51Placeholder = native51Placeholder;
    this.native8Placeholder = native8Placeholder;
    this.divider = divider;
    this.glucose = glucose;
    this.news = news;
    this.newsView = newsView;
    this.pressure = pressure;
    this.rate = rate;
    this.recipeView = recipeView;
    this.walk = walk;
    this.water = water;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAllArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root by hand. Passing
    // parent still lets the inflater build layout parameters for the root. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_all_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or of a tree with the same ids. Lookups run top to
   * bottom, and the first null jumps out of the labeled block to the throw.
   */
  @NonNull
  public static FragmentAllArticlesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // A normal pass returns from inside this block. Breaking out skips the constructor call and
    // reaches the throw below.
    missingId: {
      id = 2131428145;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast runs only after container is found. A tree without container therefore fails with
      // NullPointerException before a wrong root type can cause a ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131430868;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131431130;
      View native51Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (native51Placeholder == null) {
        break missingId;
      }
      // Each nested binding is built as soon as its view is found. If a nested bind throws, the
      // ids checked later in this method are never looked up.
      LayoutNative51PlaceholderBinding binding_native51Placeholder = LayoutNative51PlaceholderBinding.bind(native51Placeholder);

      id = 2131431132;
      View native8Placeholder = ViewBindings.findChildViewById(rootView, id);
      if (native8Placeholder == null) {
        break missingId;
      }
      LayoutNative8PlaceholderBinding binding_native8Placeholder = LayoutNative8PlaceholderBinding.bind(native8Placeholder);

      id = 2131431138;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131431160;
      View glucose = ViewBindings.findChildViewById(rootView, id);
      if (glucose == null) {
        break missingId;
      }
      LayoutAllGlucoseBinding binding_glucose = LayoutAllGlucoseBinding.bind(glucose);

      id = 2131431196;
      View news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }
      LayoutAllNewsBinding binding_news = LayoutAllNewsBinding.bind(news);

      id = 2131431197;
      NewsView newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      id = 2131431208;
      View pressure = ViewBindings.findChildViewById(rootView, id);
      if (pressure == null) {
        break missingId;
      }
      LayoutAllPressureBinding binding_pressure = LayoutAllPressureBinding.bind(pressure);

      id = 2131431213;
      View rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }
      LayoutAllRateBinding binding_rate = LayoutAllRateBinding.bind(rate);

      id = 2131431216;
      RecipeView recipeView = ViewBindings.findChildViewById(rootView, id);
      if (recipeView == null) {
        break missingId;
      }

      id = 2131431245;
      View walk = ViewBindings.findChildViewById(rootView, id);
      if (walk == null) {
        break missingId;
      }
      LayoutAllWalkBinding binding_walk = LayoutAllWalkBinding.bind(walk);

      id = 2131431246;
      View water = ViewBindings.findChildViewById(rootView, id);
      if (water == null) {
        break missingId;
      }
      LayoutAllWaterBinding binding_water = LayoutAllWaterBinding.bind(water);

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order.
      return new FragmentAllArticlesBinding((NestedScrollView) rootView, container, scrollView,
          title, binding_native51Placeholder, binding_native8Placeholder, divider, binding_glucose,
          binding_news, newsView, binding_pressure, binding_rate, recipeView, binding_walk,
          binding_water);
    }
    // For example, if the walk lookup returns null, id still holds the id assigned just before it.
    // getResourceName turns that id into its package:type/name form, which the message appends
    // after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
