/*
 * Wraps an inflated BMI level layout and keeps direct references to its root and four child views.
 * The inflate overloads create the view tree and hand it to bind. bind looks up each required
 * child by ID, in a fixed order, before it builds the binding. If any child is missing, it throws
 * a NullPointerException that names the first missing resource. The stored views are the same
 * instances that bind found, so callers change the on-screen views through these fields.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.main.record.widget.LevelView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBmiValueLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView primaryText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ThinTextView descriptionText;

  @NonNull
  public final LevelView levelView;

  /**
   * Only stores the views it is given and does no lookups. The factories pass in the children that
   * bind has already found under the root.
   */
  public LayoutBmiValueLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView primaryText, @NonNull AppCompatTextView titleText,
      @NonNull ThinTextView descriptionText, @NonNull LevelView levelView) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.levelView = levelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiValueLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmiValueLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent. A non-null parent still supplies layout params for that root. Attaching is done
    // separately below, so bind always receives the inflated root.
    View root = inflater.inflate(2131624802, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmiValueLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the ID that failed. For
    // example, if the first two children are found and the third is missing, the third ID is
    // reported. Only the first missing child in this order is ever named.
    missingId: {
      id = 2131429383;
      // findChildViewById searches only below the root, so the root's own ID never satisfies a
      // lookup. This child must be present for bind to succeed.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131430717;
      ThinTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131430755;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430841;
      ThinTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131431006;
      // Required like the others: if it is absent, bind throws, even though the binding has no
      // field for it.
      AppCompatTextView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = 2131431174;
      LevelView levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The cast assumes the root is a ConstraintLayout;
      // any other root type fails with ClassCastException rather than the missing-view error.
      return new LayoutBmiValueLevelBinding((ConstraintLayout) rootView, primaryText, titleText,
          descriptionText, levelView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
