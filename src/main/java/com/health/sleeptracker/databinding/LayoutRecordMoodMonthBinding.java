/*
 * Binds the month mood layout to typed fields: a ConstraintLayout root holding a CalendarView, two
 * image views and a bold title. Both inflate overloads end in bind, which looks up each child by
 * id and builds the instance. The fields therefore point into the same view tree that getRoot
 * returns, and they are set once.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRecordMoodMonthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final BoldTextView titleTextView;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each one
   * was found.
   */
  public LayoutRecordMoodMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull BoldTextView titleTextView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; attachment happens next, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_record_mood_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordMoodMonthBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      // The root is cast before titleTextView is looked up, so a root of another type fails with
      // ClassCastException even when the title view is also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      BoldTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new LayoutRecordMoodMonthBinding(rootLayout, calendarView,
          firstImageView, secondImageView, titleTextView);
    }
    // Reached only through a break, with id holding the first id that returned null; a layout
    // lacking firstImageView reports a name of the form package:id/firstImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
