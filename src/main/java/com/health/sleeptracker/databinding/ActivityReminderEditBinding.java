/*
 * Builds the reminder edit screen's binding by inflating its layout or wrapping an existing root,
 * then resolving eight child views by id. Seven of those views, plus the root, become public final
 * fields. bind returns only once all eight are found; otherwise it throws, naming the first id
 * that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout mLlt1;

  @NonNull
  public final LinearLayout mLlt2;

  @NonNull
  public final RecyclerView mRy;

  @NonNull
  public final BoldTextView mTv;

  @NonNull
  public final ThinTextView mTv4;

  @NonNull
  public final EmptyView mVew;

  /**
   * Assigns the references as given and checks none of them. The non-null fields rely on callers
   * coming through bind, which rejects any null lookup.
   */
  public ActivityReminderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout mLlt1,
      @NonNull LinearLayout mLlt2, @NonNull RecyclerView mRy, @NonNull BoldTextView mTv,
      @NonNull ThinTextView mTv4, @NonNull EmptyView mVew) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mLlt1 = mLlt1;
    this.mLlt2 = mLlt2;
    this.mRy = mRy;
    this.mTv = mTv;
    this.mTv4 = mTv4;
    this.mVew = mVew;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so root is the layout's own top view and not the
    // parent. This keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_reminder_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderEditBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any break leaves this labeled block and falls to the exception below, with id still set to
    // the lookup that failed.
    missingId: {
      id = 2131429009;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429296;
      LinearLayout mLlt1 = ViewBindings.findChildViewById(rootView, id);
      if (mLlt1 == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout mLlt2 = ViewBindings.findChildViewById(rootView, id);
      if (mLlt2 == null) {
        break missingId;
      }

      id = 2131430027;
      RecyclerView mRy = ViewBindings.findChildViewById(rootView, id);
      if (mRy == null) {
        break missingId;
      }

      id = 2131430701;
      // This fifth id must resolve for bind to succeed, but its view goes to no local and gets no
      // field in the binding.
      if (((BoldTextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131430808;
      BoldTextView mTv = ViewBindings.findChildViewById(rootView, id);
      if (mTv == null) {
        break missingId;
      }

      id = 2131431006;
      ThinTextView mTv4 = ViewBindings.findChildViewById(rootView, id);
      if (mTv4 == null) {
        break missingId;
      }

      id = 2131431154;
      EmptyView mVew = ViewBindings.findChildViewById(rootView, id);
      if (mVew == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups pass. A root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityReminderEditBinding((ConstraintLayout) rootView, imageView, mLlt1, mLlt2,
          mRy, mTv, mTv4, mVew);
    }
    // Example: if every view is present except the RecyclerView, the first three checks pass, id
    // stays at the fourth, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
