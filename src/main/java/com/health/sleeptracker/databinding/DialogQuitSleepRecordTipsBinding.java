/*
 * Gives typed access to four views of an inflated dialog layout whose root is a LinearLayout: the
 * root, a shimmer container, a content layout and a title. inflate builds the tree and bind checks
 * five children by id, keeping three of them alongside the root. If a child is missing, bind
 * throws and names the first one it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogQuitSleepRecordTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * The parameter order differs from the field order: shimmerLayout comes before content, which
   * matches the call in bind. Direct callers must follow this order.
   */
  public DialogQuitSleepRecordTipsBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull LinearLayout content,
      @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.shimmerLayout = shimmerLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root; the parent, when given, only
    // supplies layout params. The addView below then attaches the root, before bind runs.
    View root = inflater.inflate(2131624503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131429169;
      // objectA and text2 are never stored, yet a layout lacking either one still makes bind
      // throw.
      AppCompatImageView objectA = ViewBindings.findChildViewById(rootView, id);
      if (objectA == null) {
        break missingId;
      }

      id = 2131429314;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = 2131429364;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131430727;
      BoldTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131430795;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all five lookups pass, so a missing child is
      // reported ahead of a wrong root type.
      return new DialogQuitSleepRecordTipsBinding((LinearLayout) rootView, shimmerLayout, content,
          tvTitle);
    }
    // The id left by the last lookup is the one that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
