/*
 * Binds the views of the sleep monitor screen to typed final fields so code can reach them without
 * its own findViewById calls. Either inflate overload builds the tree from
 * R.layout.activity_sleep_monitor and passes its root to bind. bind fetches each required child by
 * id, wraps the two included cover layouts in their own bindings and hands everything to the
 * constructor. When any required id is absent, bind throws instead of returning a partial object,
 * so every field of a returned binding is non-null. getRoot gives back the root view the binding
 * was built from.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.EmptyControlVideo;
import com.health.sleeptracker.ui.widget.TouchCircleView;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.Group;
import com.ui.basers.widget.BoldTextView;

/**
 * Holds only view references and no other state. Each field is set once in the constructor and
 * never reassigned, so the fields describe the tree as it was when bind ran.
 */
public final class ActivitySleepMonitorBinding implements ViewBinding {
  /**
   * Top view of the whole layout. bind casts the view it is given to ConstraintLayout, so a root
   * of any other type fails at that cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView alarmIcon;

  @NonNull
  public final AppCompatImageView bedIcon;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final BoldTextView boldSubtitle;

  @NonNull
  public final BoldTextView boldTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Nested binding built from the view with id left_cover; the included layout's own views are
   * reached through its fields, not through this class.
   */
  @NonNull
  public final LayoutSleepMonitorCoverBinding leftCover;

  /**
   * Same binding type as leftCover but built from the view with id right_cover, so the two point
   * at separate sub-trees.
   */
  @NonNull
  public final LayoutSleepMonitorCoverBinding rightCover;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TouchCircleView touchCircle;

  /**
   * Refers to the ViewStub found when bind ran. Inflating a ViewStub replaces it in its parent,
   * and after that this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub inflatedStub;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatImageView moonIcon;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final TextView footerHint;

  @NonNull
  public final LinearLayout recordPanel;

  @NonNull
  public final ConstraintLayout sleepInfoLayout;

  @NonNull
  public final ConstraintLayout sleepStatusLayout;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final ProgressBar progressSleep;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references, so those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group sleepMonitorHintsGroup;

  /** Banner ad container at the bottom of the night screen; hidden when no ad shows. */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Views are passed by position, and many neighbouring parameters share a type, such as the six
   * AppCompatImageView icons from closeIcon to alarmIcon or the four label TextViews. A swapped
   * argument still compiles and binds the wrong view, so bind must keep exactly this order.
   */
  public ActivitySleepMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutSleepMonitorCoverBinding leftCover,
      @NonNull LayoutSleepMonitorCoverBinding rightCover,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatImageView moonIcon, @NonNull AppCompatImageView starIcon,
      @NonNull AppCompatImageView bedIcon, @NonNull AppCompatImageView alarmIcon,
      @NonNull LinearLayout bottomPanel, @NonNull ConstraintLayout sleepStatusLayout,
      @NonNull ConstraintLayout sleepInfoLayout, @NonNull LinearLayout recordPanel,
      @NonNull LinearLayout actionPanel, @NonNull TouchCircleView touchCircle,
      @NonNull ViewStub inflatedStub, @NonNull TextView timeText, @NonNull TextView durationText,
      @NonNull TextView dateText, @NonNull TextView scoreText, @NonNull AppCompatTextView titleText,
      @NonNull BoldTextView boldTitle, @NonNull BoldTextView boldSubtitle,
      @NonNull AppCompatTextView subtitleText, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull AppCompatTextView footerText, @NonNull TextView footerHint,
      @NonNull EmptyControlVideo videoPlayer, @NonNull RelativeLayout videoContainer, @NonNull AppCompatImageView btnSetting, @NonNull ProgressBar progressSleep, @NonNull Group sleepMonitorHintsGroup,
      @NonNull FrameLayout adContainer) {
    // Each final field is assigned here exactly once; a new field needs both a parameter and an
    // assignment, or the class does not compile.
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.sleepMonitorHintsGroup = sleepMonitorHintsGroup;
    this.progressSleep = progressSleep;
    this.btnSetting = btnSetting;
    this.contentLayout = contentLayout;
    this.leftCover = leftCover;
    this.rightCover = rightCover;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.moonIcon = moonIcon;
    this.starIcon = starIcon;
    this.bedIcon = bedIcon;
    this.alarmIcon = alarmIcon;
    this.bottomPanel = bottomPanel;
    this.sleepStatusLayout = sleepStatusLayout;
    this.sleepInfoLayout = sleepInfoLayout;
    this.recordPanel = recordPanel;
    this.actionPanel = actionPanel;
    this.touchCircle = touchCircle;
    this.inflatedStub = inflatedStub;
    this.timeText = timeText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.boldTitle = boldTitle;
    this.boldSubtitle = boldSubtitle;
    this.subtitleText = subtitleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.footerText = footerText;
    this.footerHint = footerHint;
    this.videoPlayer = videoPlayer;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view to attach or show
    // for this screen.
    return rootView;
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller places it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_sleep_monitor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere from this layout; the lookups use only rootView and
   * its resources, and no view is created.
   */
  @NonNull
  public static ActivitySleepMonitorBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it, with id still holding
    // the id that failed. The return at its end is the only way out without an exception.
    missingId: {
      id = R.id.content_layout;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null if none has the id. The generic result is cast to the local's type, so a
      // view of another class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.left_cover;
      // Fetched as a plain View because only the included layout's root is needed; the cover
      // binding is then built from it.
      View leftCover = ViewBindings.findChildViewById(rootView, id);
      if (leftCover == null) {
        break missingId;
      }
      // Built right after its root is found, before any later id in this method is checked.
      LayoutSleepMonitorCoverBinding binding_leftCover = LayoutSleepMonitorCoverBinding.bind(leftCover);

      id = R.id.right_cover;
      View rightCover = ViewBindings.findChildViewById(rootView, id);
      if (rightCover == null) {
        break missingId;
      }
      LayoutSleepMonitorCoverBinding binding_rightCover = LayoutSleepMonitorCoverBinding.bind(rightCover);

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      AppCompatImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.mode_icon;
      AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.moon_icon;
      AppCompatImageView moonIcon = ViewBindings.findChildViewById(rootView, id);
      if (moonIcon == null) {
        break missingId;
      }

      id = R.id.star_icon;
      AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.bed_icon;
      AppCompatImageView bedIcon = ViewBindings.findChildViewById(rootView, id);
      if (bedIcon == null) {
        break missingId;
      }

      id = R.id.alarm_icon;
      AppCompatImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      LinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.sleep_status_layout;
      ConstraintLayout sleepStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepStatusLayout == null) {
        break missingId;
      }

      id = R.id.sleep_info_layout;
      ConstraintLayout sleepInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepInfoLayout == null) {
        break missingId;
      }

      id = R.id.record_panel;
      LinearLayout recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.action_panel;
      LinearLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.touch_circle;
      TouchCircleView touchCircle = ViewBindings.findChildViewById(rootView, id);
      if (touchCircle == null) {
        break missingId;
      }

      id = R.id.inflated_stub;
      // Expects the stub still uninflated: once a ViewStub inflates it leaves the tree, so bind on
      // such a root gets null or a different view for this id.
      ViewStub inflatedStub = ViewBindings.findChildViewById(rootView, id);
      if (inflatedStub == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.deep_sleep_value;
      AppCompatTextView deepSleepValue = ViewBindings.findChildViewById(rootView, id);
      if (deepSleepValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.bold_title;
      BoldTextView boldTitle = ViewBindings.findChildViewById(rootView, id);
      if (boldTitle == null) {
        break missingId;
      }

      id = R.id.bold_subtitle;
      BoldTextView boldSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (boldSubtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.footer_hint;
      TextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyControlVideo videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_container;
      RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.progressSleep;
      ProgressBar progressSleep = ViewBindings.findChildViewById(rootView, id);
      if (progressSleep == null) {
        break missingId;
      }

      id = R.id.sleepMonitorHintsGroup;
      // A Group is itself a child of the ConstraintLayout, so it is found by id like any other
      // view even though it draws nothing.
      Group sleepMonitorHintsGroup = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonitorHintsGroup == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // Even this container is required: a layout without the adContainer id makes bind throw
      // rather than leave the field null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView is checked only now, so a
      // root of another type throws ClassCastException after all the lookups.
      return new ActivitySleepMonitorBinding((ConstraintLayout) rootView, contentLayout,
          binding_leftCover, binding_rightCover, closeIcon, infoIcon, moonIcon, starIcon, bedIcon,
          alarmIcon, bottomPanel, sleepStatusLayout, sleepInfoLayout, recordPanel, actionPanel,
          touchCircle, inflatedStub, timeText, durationText, dateText, scoreText, titleText, boldTitle,
          boldSubtitle, subtitleText, labelOne, labelTwo, labelThree, labelFour, footerText, footerHint,
          videoPlayer, videoContainer, btnSetting, progressSleep, sleepMonitorHintsGroup, adContainer);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported and later ids are never checked, so adding one missing
    // view may reveal another on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
