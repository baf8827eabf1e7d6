/*
 * Binds one inflated layout to typed fields so callers can reach its child views without repeated
 * lookups. Either inflate overload inflates the layout resource and passes the root to bind. bind
 * looks up each child by ID in a fixed order, stops at the first one that is absent and throws
 * with that ID's resource name; otherwise it builds the instance through the constructor. The root
 * must be a ConstraintLayout, and the placeholder child is wrapped in its own nested binding type.
 * The instance never changes after construction.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityGenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView femaleIcon;

  @NonNull
  public final AppCompatImageView maleIcon;

  @NonNull
  public final LinearLayout femaleSelectedView;

  @NonNull
  public final LinearLayout maleSelectedView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ThinTextView femaleText;

  @NonNull
  public final ThinTextView maleText;

  @NonNull
  public final ThinTextView promptText;

  @NonNull
  public final ThinTextView tipText;

  @NonNull
  public final BoldTextView nextText;

  /**
   * A nested binding built from the placeholder child rather than the child view itself, so that
   * child's own views are reached through this object.
   */
  @NonNull
  public final LayoutNative51PlaceholderBinding placeholder;

  /**
   * Only stores references and does no lookups or checks of its own, so bind is the way to get an
   * instance whose fields come from one layout.
   */
  public ActivityGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull AppCompatImageView femaleIcon,
      @NonNull AppCompatImageView maleIcon, @NonNull LinearLayout femaleSelectedView,
      @NonNull LinearLayout maleSelectedView, @NonNull LinearLayout titleView,
      @NonNull BoldTextView titleText, @NonNull ThinTextView femaleText,
      @NonNull ThinTextView maleText, @NonNull ThinTextView promptText,
      @NonNull ThinTextView tipText, @NonNull BoldTextView nextText,
      @NonNull LayoutNative51PlaceholderBinding placeholder) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.femaleIcon = femaleIcon;
    this.maleIcon = maleIcon;
    this.femaleSelectedView = femaleSelectedView;
    this.maleSelectedView = maleSelectedView;
    this.titleView = titleView;
    this.titleText = titleText;
    this.femaleText = femaleText;
    this.maleText = maleText;
    this.promptText = promptText;
    this.tipText = tipText;
    this.nextText = nextText;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build LayoutParams that
    // suit parent, while the step below decides whether the root is actually attached.
    View root = inflater.inflate(2131624009, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block serves as a jump target. Any break leaves it with id still holding the ID
    // of the lookup that just failed, and control drops to the throw below. For example, if
    // backIcon is found but the next lookup returns null, id keeps that second ID and its name
    // goes into the message.
    missingId: {
      id = 2131429052;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // This child, like headerText further down, must exist for bind to succeed, although the
      // binding keeps no field for either.
      id = 2131429074;
      AppCompatImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = 2131429100;
      AppCompatImageView femaleIcon = ViewBindings.findChildViewById(rootView, id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = 2131429118;
      AppCompatImageView maleIcon = ViewBindings.findChildViewById(rootView, id);
      if (maleIcon == null) {
        break missingId;
      }

      id = 2131429326;
      LinearLayout femaleSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (femaleSelectedView == null) {
        break missingId;
      }

      id = 2131429349;
      LinearLayout maleSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (maleSelectedView == null) {
        break missingId;
      }

      id = 2131429357;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131430727;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430787;
      ThinTextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = 2131430852;
      ThinTextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      id = 2131430902;
      ThinTextView promptText = ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      id = 2131430947;
      ThinTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131430984;
      BoldTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = 2131431006;
      ThinTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = 2131431130;
      // Looked up as a plain View because it is only handed to the nested binding's bind after the
      // null check, so a missing placeholder is reported here by its own ID.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      LayoutNative51PlaceholderBinding binding_placeholder = LayoutNative51PlaceholderBinding.bind(placeholder);

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, but only after every child lookup has succeeded.
      return new ActivityGenderBinding((ConstraintLayout) rootView, backIcon, femaleIcon,
          maleIcon, femaleSelectedView, maleSelectedView, titleView, titleText, femaleText,
          maleText, promptText, tipText, nextText, binding_placeholder);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
