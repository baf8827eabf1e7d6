/*
 * Binds the sleep home layout to twenty-one typed fields, so a fragment can reach its app bar,
 * toggle rows, texts, indicator and pager without lookups. inflate builds the tree and hands its
 * root to bind. bind fetches twenty-three child IDs in a fixed order, stops at the first one
 * absent and throws a NullPointerException naming it. Twenty of the found views, plus the root, go
 * to the constructor. The remaining three are only required to exist.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.health.sleeptracker.R;
import com.health.sleeptracker.business.plan.widget.PlanEnterView;
import com.health.sleeptracker.ui.widget.SleepWakeView;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the view found under ivAdd.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Holds iv_icon, typed here as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * topLinearLayout, middleLinearLayout and bottomLinearLayout hold ll_log_breath_on_off,
   * ll_music_on_off and ll_sleep_on_off, in that order.
   */
  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final LinearLayout middleLinearLayout;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Holds the view with ID tabIndicator.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * The text fields pair up by ID. firstBoldText and firstText are tv_log_breath_status and
   * tv_log_breath. secondBoldText and secondText are tv_music_status and tv_music. thirdBoldText
   * and fourthBoldText are tv_sleep_status and tv_sleep, both bold.
   */
  @NonNull
  public final BoldTextView firstBoldText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final BoldTextView secondBoldText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final BoldTextView thirdBoldText;

  @NonNull
  public final BoldTextView fourthBoldText;

  /**
   * firstDividerView and secondDividerView are view_line_1 and view_line_2. planEnterView comes
   * from viewPlanEnter and sleepWakeView from viewSleepWake.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final PlanEnterView planEnterView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final SleepWakeView sleepWakeView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes twenty-one parameters, with the root first. bind's call must match this order exactly.
   * Many parameters share a type, so a swapped pair of LinearLayouts or TextViews would compile
   * and silently bind the wrong view.
   */
  public FragmentHomeSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView imageView, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout topLinearLayout, @NonNull LinearLayout middleLinearLayout,
      @NonNull LinearLayout bottomLinearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull MagicIndicator magicIndicator, @NonNull BoldTextView firstBoldText,
      @NonNull TextView firstText, @NonNull BoldTextView secondBoldText,
      @NonNull TextView secondText, @NonNull BoldTextView thirdBoldText,
      @NonNull BoldTextView fourthBoldText, @NonNull View firstDividerView,
      @NonNull PlanEnterView planEnterView, @NonNull View secondDividerView,
      @NonNull SleepWakeView sleepWakeView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.topLinearLayout = topLinearLayout;
    this.middleLinearLayout = middleLinearLayout;
    this.bottomLinearLayout = bottomLinearLayout;
    this.relativeLayout = relativeLayout;
    this.magicIndicator = magicIndicator;
    this.firstBoldText = firstBoldText;
    this.firstText = firstText;
    this.secondBoldText = secondBoldText;
    this.secondText = secondText;
    this.thirdBoldText = thirdBoldText;
    this.fourthBoldText = fourthBoldText;
    this.firstDividerView = firstDividerView;
    this.planEnterView = planEnterView;
    this.secondDividerView = secondDividerView;
    this.sleepWakeView = sleepWakeView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so that bind receives the layout's own root rather than the
    // parent. It is attached afterwards only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSleepBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // contentLayoutView must exist, but unlike contentLayout it is not stored. The same holds
      // for scrollableLayout and tv_title below.
      id = R.id.contentLayoutView;
      ConstraintLayout contentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_log_breath_on_off;
      LinearLayout llLogBreathOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llLogBreathOnOff == null) {
        break missingId;
      }

      id = R.id.ll_music_on_off;
      LinearLayout llMusicOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llMusicOnOff == null) {
        break missingId;
      }

      id = R.id.ll_sleep_on_off;
      LinearLayout llSleepOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llSleepOnOff == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // scrollableLayout is looked up as a CoordinatorLayout. Removing it from the layout makes
      // bind throw, even though no field refers to it.
      id = R.id.scrollableLayout;
      CoordinatorLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_log_breath_status;
      BoldTextView tvLogBreathStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLogBreathStatus == null) {
        break missingId;
      }

      // tv_title is checked between tv_log_breath_status and tv_log_breath. If tv_title and
      // tv_log_breath are both missing, the error names tv_title.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_log_breath;
      TextView tvLogBreath = ViewBindings.findChildViewById(rootView, id);
      if (tvLogBreath == null) {
        break missingId;
      }

      id = R.id.tv_music_status;
      BoldTextView tvMusicStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStatus == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_sleep_status;
      BoldTextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStatus == null) {
        break missingId;
      }

      // tv_sleep is looked up as a BoldTextView, unlike tv_log_breath and tv_music, which are
      // plain TextViews.
      id = R.id.tv_sleep;
      BoldTextView tvSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleep == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewPlanEnter;
      PlanEnterView viewPlanEnter = ViewBindings.findChildViewById(rootView, id);
      if (viewPlanEnter == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.viewSleepWake;
      SleepWakeView viewSleepWake = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepWake == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order follows the constructor, not the lookup order. contentLayoutView,
      // scrollableLayout and tvTitle are left out, and each remaining view lands in the field
      // listed above for its ID.
      return new FragmentHomeSleepBinding((ConstraintLayout) rootView, appBarLayout, contentLayout,
          ivAdd, ivIcon, llLogBreathOnOff, llMusicOnOff, llSleepOnOff, relativeLayout,
          tabIndicator, tvLogBreathStatus, tvLogBreath, tvMusicStatus, tvMusic, tvSleepStatus,
          tvSleep, viewLine1, viewPlanEnter, viewLine2, viewSleepWake, viewPager);
    }
    // id holds whichever of the twenty-three IDs broke out of the block. For example, if every
    // view up to viewPlanEnter exists but view_line_2 does not, the message names view_line_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
