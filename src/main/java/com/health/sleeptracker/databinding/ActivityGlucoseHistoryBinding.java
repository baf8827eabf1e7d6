/*
 * Binds a layout rooted in a RelativeLayout to typed fields for a back icon, a title bar, a record
 * list and empty-state areas. inflate inflates the layout resource and passes the root to bind.
 * bind checks ten children in a fixed ID order and throws on the first one missing. Seven of those
 * children become fields; the other three only need to exist. getRoot returns the RelativeLayout,
 * and no field changes after construction.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityGlucoseHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final RecyclerView recordRecycler;

  @NonNull
  public final ThinTextView titleText;

  /**
   * Only stores references and checks nothing, so bind is what guarantees that every field came
   * from the same inflated layout.
   */
  public ActivityGlucoseHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView backIcon,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout historyView,
      @NonNull LinearLayout titleView, @NonNull RecyclerView recordRecycler,
      @NonNull ThinTextView titleText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.backIcon = backIcon;
    this.emptyView = emptyView;
    this.historyView = historyView;
    this.titleView = titleView;
    this.recordRecycler = recordRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes in the XML are not turned into LayoutParams,
    // and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams; attachment is
    // decided by the step below.
    View root = inflater.inflate(2131624011, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlucoseHistoryBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id holding the failed lookup's ID. For example, if the first
    // five children are found but recordRecycler is not, the thrown message names the
    // recordRecycler ID.
    missingId: {
      id = 2131428410;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = 2131429296;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131429378;
      LinearLayout historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131430023;
      RecyclerView recordRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recordRecycler == null) {
        break missingId;
      }

      // noDataTipText, placeholder and emptyState are required for bind to return, but the
      // constructor takes none of them, so callers cannot reach them through this binding.
      id = 2131430701;
      BoldTextView noDataTipText = ViewBindings.findChildViewById(rootView, id);
      if (noDataTipText == null) {
        break missingId;
      }

      id = 2131430995;
      ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431006;
      TextView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = 2131431154;
      EmptyView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException for any other root
      // type, after all ten lookups have passed.
      return new ActivityGlucoseHistoryBinding((RelativeLayout) rootView, contentFrame, backIcon,
          emptyView, historyView, titleView, recordRecycler, titleText);
    }
    // Reached only through a break. The numeric ID is turned into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
