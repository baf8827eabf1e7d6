/*
 * Binds the reminder settings layout. inflate produces the view tree, and bind finds eight
 * children by id in a fixed order. Seven of those children, together with the root, become public
 * final fields, including four RemindView fields taken from four separate ids. If any lookup
 * returns null, bind throws with the resource name of that id instead of returning.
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

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.RemindView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityReminderSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mCly;

  @NonNull
  public final AppCompatImageView mIv;

  @NonNull
  public final LinearLayout mLlt;

  @NonNull
  public final RemindView mVew1;

  @NonNull
  public final RemindView mVew2;

  @NonNull
  public final RemindView mVew3;

  @NonNull
  public final RemindView mVew4;

  /**
   * Plain assignment in parameter order. The four RemindView arguments must arrive in the same
   * sequence bind looks them up, or the fields would point at the wrong rows.
   */
  public ActivityReminderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mCly, @NonNull AppCompatImageView mIv, @NonNull LinearLayout mLlt,
      @NonNull RemindView mVew1, @NonNull RemindView mVew2,
      @NonNull RemindView mVew3, @NonNull RemindView mVew4) {
    this.rootView = rootView;
    this.mCly = mCly;
    this.mIv = mIv;
    this.mLlt = mLlt;
    this.mVew1 = mVew1;
    this.mVew2 = mVew2;
    this.mVew3 = mVew3;
    this.mVew4 = mVew4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the layout's own ConstraintLayout. It is added to
    // the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Leaving this labeled block by break skips construction and reaches the exception, with id
    // holding the failed lookup.
    missingId: {
      id = 2131428145;
      ConstraintLayout mCly = ViewBindings.findChildViewById(rootView, id);
      if (mCly == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView mIv = ViewBindings.findChildViewById(rootView, id);
      if (mIv == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout mLlt = ViewBindings.findChildViewById(rootView, id);
      if (mLlt == null) {
        break missingId;
      }

      id = 2131431006;
      // The ThinTextView must be found for bind to return, though the binding keeps no field for
      // it.
      if (((ThinTextView) ViewBindings.findChildViewById(rootView, id)) == null) {
        break missingId;
      }

      id = 2131431220;
      RemindView mVew1 = ViewBindings.findChildViewById(rootView, id);
      if (mVew1 == null) {
        break missingId;
      }

      id = 2131431221;
      RemindView mVew2 = ViewBindings.findChildViewById(rootView, id);
      if (mVew2 == null) {
        break missingId;
      }

      id = 2131431222;
      RemindView mVew3 = ViewBindings.findChildViewById(rootView, id);
      if (mVew3 == null) {
        break missingId;
      }

      id = 2131431223;
      RemindView mVew4 = ViewBindings.findChildViewById(rootView, id);
      if (mVew4 == null) {
        break missingId;
      }

      // The root cast is deferred until every lookup has passed, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new ActivityReminderSettingBinding((ConstraintLayout) rootView, mCly, mIv, mLlt,
          mVew1, mVew2, mVew3, mVew4);
    }
    // Example: if only the third RemindView is absent, six checks pass, id is left at the seventh
    // lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
