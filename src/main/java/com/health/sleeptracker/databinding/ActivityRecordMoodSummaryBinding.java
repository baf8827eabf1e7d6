/*
 * Binds the mood summary layout and exposes typed references to its root and seven of its
 * children. The inflate overloads build the tree and pass it to bind, which can also be called on
 * an existing tree. bind checks eleven child ids in order and returns a binding only when all of
 * them are present; otherwise it throws a NullPointerException that names the first missing id.
 * Several of the checked views, such as the reminder assembly view and the scroll view, must exist
 * but are not stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodListAssemblyView;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodMonthView;
import com.health.sleeptracker.ui.sleep.monitor.mood.RecordMoodReminderAssemblyView;
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.SleepTagRecordListView;
import com.health.sleeptracker.ui.sleep.music.view.MusicAssemblyView;

public final class ActivityRecordMoodSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Bound from the linear id.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RecordMoodMonthView monthView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final MusicAssemblyView musicView;

  /**
   * Bound from view_record_list; tagListView below comes from view_tags.
   */
  @NonNull
  public final RecordMoodListAssemblyView moodListView;

  @NonNull
  public final SleepTagRecordListView tagListView;

  public ActivityRecordMoodSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout contentContainer,
      @NonNull RecordMoodMonthView monthView, @NonNull TextView summaryText,
      @NonNull MusicAssemblyView musicView,
      @NonNull RecordMoodListAssemblyView moodListView,
      @NonNull SleepTagRecordListView tagListView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentContainer = contentContainer;
    this.monthView = monthView;
    this.summaryText = summaryText;
    this.musicView = musicView;
    this.moodListView = moodListView;
    this.tagListView = tagListView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached, with no parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so inflate returns the layout root, which bind needs; a
    // given parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_record_mood_summary, parent, false);
    // A true attachToParent with a null parent fails at addView, so a caller that wants attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordMoodSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed; such a break is
    // the only way to reach the throw below.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.month_view;
      RecordMoodMonthView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      // more, scroll_view, toolbar and later view_reminder must be present but are not kept, so
      // deleting any of them from the layout breaks bind even though no field refers to them.
      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view under the toolbar id must be a ConstraintLayout; a view of another type there
      // fails the cast that Java inserts at this assignment.
      ConstraintLayout sleepTrendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTrendLayout == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.view_music;
      MusicAssemblyView musicView = ViewBindings.findChildViewById(rootView, id);
      if (musicView == null) {
        break missingId;
      }

      id = R.id.view_record_list;
      RecordMoodListAssemblyView moodListView = ViewBindings.findChildViewById(rootView, id);
      if (moodListView == null) {
        break missingId;
      }

      id = R.id.view_reminder;
      RecordMoodReminderAssemblyView viewReminder = ViewBindings.findChildViewById(rootView, id);
      if (viewReminder == null) {
        break missingId;
      }

      id = R.id.view_tags;
      SleepTagRecordListView tagListView = ViewBindings.findChildViewById(rootView, id);
      if (tagListView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown even after every lookup has succeeded.
      return new ActivityRecordMoodSummaryBinding((ConstraintLayout) rootView, iconImage, linear,
          monthView, summaryText, musicView, moodListView, tagListView);
    }
    // For example, a layout without view_tags leaves id at R.id.view_tags, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
