/*
 * Binds a LinearLayout-rooted layout to typed fields for a content frame, a title bar and two
 * image views. inflate inflates the layout resource and passes the root to bind. bind checks four
 * children by literal ID and throws with the resource name of the first one missing, then looks up
 * two more through R.id constants with no check. getRoot returns the LinearLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.health.sleeptracker.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ActivityGlucoseTrackerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from a checked literal-ID lookup. The separate backIcon field comes from an unchecked
   * R.id lookup instead.
   */
  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The assignment order differs from the parameter order, which has no effect because each field
   * is set once from its own parameter.
   */
  public ActivityGlucoseTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView icBack,
      @NonNull LinearLayout titleView, @NonNull AppCompatImageView backIcon, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backIcon = backIcon;
    this.contentFrame = contentFrame;
    this.icBack = icBack;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes are not applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built; attaching is left to the step below.
    View root = inflater.inflate(2131624013, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseTrackerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup's ID, which the throw below reports.
    missingId: {
      id = 2131428437;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Required for bind to succeed, but the constructor takes no such view, so it is not kept.
      id = 2131431006;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // This lookup and the next use R.id constants and have no null check, so if either view is
      // absent the throw below is not reached.
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.backIcon);

      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ActivityGlucoseTrackerBinding((LinearLayout) rootView, contentFrame, icBack,
          titleView, backIcon, contentLayout);
    }
    // Reached only through a break. The message carries the failed ID in its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
