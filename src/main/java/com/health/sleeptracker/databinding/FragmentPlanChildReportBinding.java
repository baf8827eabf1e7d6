/*
 * Holds typed references to the views of the fragment_plan_child_report layout, so callers reach
 * them through fields instead of by id. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required id under that root, wraps each included sub-layout in
 * its own binding class, and passes the results to the constructor. If any required id is absent,
 * bind stops at that id and throws a NullPointerException naming it. Every field is final and set
 * once, so the references stay fixed for the life of the binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CircleProgressView;
import com.health.sleeptracker.ui.widget.chart.AverageBarCharView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * One instance belongs to one inflated tree; its fields are plain final references, so a view
 * removed from the tree after binding is still held here, detached.
 */
public final class FragmentPlanChildReportBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received and cast; getRoot returns it.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First of four AverageBarCharView charts; bind looks them up in first-to-fourth order and names
   * the first one absent.
   */
  @NonNull
  public final AverageBarCharView barChartFirst;

  @NonNull
  public final AverageBarCharView barChartSecond;

  @NonNull
  public final AverageBarCharView barChartThird;

  @NonNull
  public final AverageBarCharView barChartFourth;

  /**
   * Nested binding of an included layout rather than a plain view, so the include's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final ItemDailyPlanEmptyBinding emptyPlanItem;

  /**
   * The four task report blocks share the LayoutPlanTaskReportBinding type and so expose the same
   * child fields; they differ only by the include id each was bound from.
   */
  @NonNull
  public final LayoutPlanTaskReportBinding taskReportFirst;

  @NonNull
  public final LayoutPlanTaskReportBinding taskReportSecond;

  @NonNull
  public final LayoutPlanTaskReportBinding taskReportThird;

  @NonNull
  public final LayoutPlanTaskReportBinding taskReportFourth;

  /**
   * Same pattern as the task reports: four includes bound through one binding type,
   * LayoutReportLabelBinding, found by ids reportLabelFirst to reportLabelFourth.
   */
  @NonNull
  public final LayoutReportLabelBinding reportLabelFirst;

  @NonNull
  public final LayoutReportLabelBinding reportLabelSecond;

  @NonNull
  public final LayoutReportLabelBinding reportLabelThird;

  @NonNull
  public final LayoutReportLabelBinding reportLabelFourth;

  /**
   * bind only finds this RecyclerView; it gets no adapter or layout manager here, so it shows no
   * items until the caller sets them.
   */
  @NonNull
  public final RecyclerView planList;

  /**
   * ThinTextView and BoldTextView fields keep their concrete classes from com.ui.basers.widget, so
   * callers can use those classes' own methods without a cast.
   */
  @NonNull
  public final ThinTextView textFirst;

  @NonNull
  public final ThinTextView textSecond;

  @NonNull
  public final BoldTextView boldTextFirst;

  @NonNull
  public final ThinTextView textThird;

  /**
   * Filled from layout id plainText, not plainTextFirst, so search the layout for plainText when
   * changing this view.
   */
  @NonNull
  public final TextView plainTextFirst;

  @NonNull
  public final BoldTextView boldTextSecond;

  @NonNull
  public final ThinTextView textFourth;

  /**
   * Filled from layout id plainText2, so the field name and the layout id differ here as well.
   */
  @NonNull
  public final TextView plainTextSecond;

  @NonNull
  public final ThinTextView textFifth;

  @NonNull
  public final BoldTextView boldTextThird;

  @NonNull
  public final BoldTextView boldTextFourth;

  @NonNull
  public final ThinTextView textSixth;

  @NonNull
  public final BoldTextView boldTextFifth;

  @NonNull
  public final ThinTextView textSeventh;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Dividers are held as plain View, so only base View methods such as visibility changes are
   * available without a cast.
   */
  @NonNull
  public final View dividerFirst;

  /**
   * One of two CircleProgressView fields; this one comes from id progressView, the other from
   * completeProgress.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View dividerFourth;


  /**
   * Found by id compareScoreText and typed as android.widget.TextView, not one of the custom text
   * classes.
   */
  @NonNull

  public final TextView compareScoreText;



  @NonNull


  public final TextView compareDurationText;




  /**
   * Second CircleProgressView, looked up by its own id completeProgress, so it is never the same
   * object as progressView.
   */
  @NonNull



  public final CircleProgressView completeProgress;





  /**
   * Nested binding for the range include found by id rangeSecond; rangeThird and rangeFourth below
   * share the same LayoutPlanRangeBinding shape.
   */
  @NonNull




  public final LayoutPlanRangeBinding rangeSecond;






  @NonNull





  public final LayoutPlanRangeBinding rangeThird;







  @NonNull






  public final LayoutPlanRangeBinding rangeFourth;

  /**
   * With a null parent the layout_ attributes on the layout root are not turned into layout
   * params, so the caller must add the root to a container or return it as a content view.
   */
  @NonNull
  public static FragmentPlanChildReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanChildReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout root itself rather than
    // parent; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_plan_child_report, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view for bind; parent
    // must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw on a missing id after root has already been added to parent, so a failed call
    // may leave the view attached.
    return bind(root);
  }

  public FragmentPlanChildReportBinding(@NonNull NestedScrollView rootView,
      @NonNull AverageBarCharView barChartFirst, @NonNull AverageBarCharView barChartSecond,
      @NonNull AverageBarCharView barChartThird, @NonNull AverageBarCharView barChartFourth,
      @NonNull ItemDailyPlanEmptyBinding emptyPlanItem,
      @NonNull LayoutPlanTaskReportBinding taskReportFirst,
      @NonNull LayoutPlanTaskReportBinding taskReportSecond,
      @NonNull LayoutPlanTaskReportBinding taskReportThird,
      @NonNull LayoutPlanTaskReportBinding taskReportFourth,
      @NonNull LayoutReportLabelBinding reportLabelFirst,
      @NonNull LayoutReportLabelBinding reportLabelSecond,
      @NonNull LayoutReportLabelBinding reportLabelThird,
      @NonNull LayoutReportLabelBinding reportLabelFourth, @NonNull RecyclerView planList,
      @NonNull ThinTextView textFirst, @NonNull ThinTextView textSecond,
      @NonNull BoldTextView boldTextFirst, @NonNull ThinTextView textThird,
      @NonNull TextView plainTextFirst, @NonNull BoldTextView boldTextSecond,
      @NonNull ThinTextView textFourth, @NonNull TextView plainTextSecond,
      @NonNull ThinTextView textFifth, @NonNull BoldTextView boldTextThird,
      @NonNull BoldTextView boldTextFourth, @NonNull ThinTextView textSixth,
      @NonNull BoldTextView boldTextFifth, @NonNull ThinTextView textSeventh,
      @NonNull LinearLayout contentLayout, @NonNull View dividerFirst,
      @NonNull CircleProgressView progressView, @NonNull View dividerSecond,
      @NonNull View dividerThird, @NonNull View dividerFourth, @NonNull TextView compareScoreText, @NonNull TextView compareDurationText, @NonNull CircleProgressView completeProgress, @NonNull LayoutPlanRangeBinding rangeSecond, @NonNull LayoutPlanRangeBinding rangeThird, @NonNull LayoutPlanRangeBinding rangeFourth) {
    this.rootView = rootView;
    // Assignment order has no effect; each line is a single store into its own final field.
    this.rangeFourth = rangeFourth;
    this.rangeThird = rangeThird;
    this.rangeSecond = rangeSecond;
    this.completeProgress = completeProgress;
    this.compareDurationText = compareDurationText;
    this.compareScoreText = compareScoreText;
    this.barChartFirst = barChartFirst;
    this.barChartSecond = barChartSecond;
    this.barChartThird = barChartThird;
    this.barChartFourth = barChartFourth;
    this.emptyPlanItem = emptyPlanItem;
    this.taskReportFirst = taskReportFirst;
    this.taskReportSecond = taskReportSecond;
    this.taskReportThird = taskReportThird;
    this.taskReportFourth = taskReportFourth;
    this.reportLabelFirst = reportLabelFirst;
    this.reportLabelSecond = reportLabelSecond;
    this.reportLabelThird = reportLabelThird;
    this.reportLabelFourth = reportLabelFourth;
    this.planList = planList;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.boldTextFirst = boldTextFirst;
    this.textThird = textThird;
    this.plainTextFirst = plainTextFirst;
    this.boldTextSecond = boldTextSecond;
    this.textFourth = textFourth;
    this.plainTextSecond = plainTextSecond;
    this.textFifth = textFifth;
    this.boldTextThird = boldTextThird;
    this.boldTextFourth = boldTextFourth;
    this.textSixth = textSixth;
    this.boldTextFifth = boldTextFifth;
    this.textSeventh = textSeventh;
    this.contentLayout = contentLayout;
    this.dividerFirst = dividerFirst;
    this.progressView = progressView;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.dividerFourth = dividerFourth;
  }

  /**
   * Lookups go charts, includes, title containers, root cast, then text, layout, divider, progress
   * and range views; that order decides which id is named when several are absent.
   * findChildViewById searches beneath rootView, so rootView's own id is never matched.
   */
  @NonNull
  public static FragmentPlanChildReportBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block; the only normal exit is the return at
    // its end, so the code after the block runs only on a failure.
    missingId: {
      // id is reassigned before every lookup so that, at any break, it holds exactly the id that
      // was not found.
      id = R.id.barChartFirst;
      // The generic result is cast to the declared type at assignment, so a view with this id but
      // another class throws ClassCastException here instead of breaking.
      AverageBarCharView barChartFirst = ViewBindings.findChildViewById(rootView, id);
      if (barChartFirst == null) {
        break missingId;
      }

      id = R.id.barChartSecond;
      AverageBarCharView barChartSecond = ViewBindings.findChildViewById(rootView, id);
      if (barChartSecond == null) {
        break missingId;
      }

      id = R.id.barChartThird;
      AverageBarCharView barChartThird = ViewBindings.findChildViewById(rootView, id);
      if (barChartThird == null) {
        break missingId;
      }

      id = R.id.barChartFourth;
      AverageBarCharView barChartFourth = ViewBindings.findChildViewById(rootView, id);
      if (barChartFourth == null) {
        break missingId;
      }

      id = R.id.emptyPlanItem;
      // Looked up as a plain View because the include's root is handed on to the nested binding's
      // bind.
      View emptyPlanItem = ViewBindings.findChildViewById(rootView, id);
      if (emptyPlanItem == null) {
        break missingId;
      }
      // Each nested binding is built right after its lookup; if the nested bind throws, this bind
      // fails too, before any later id is searched.
      ItemDailyPlanEmptyBinding binding_emptyPlanItem = ItemDailyPlanEmptyBinding.bind(emptyPlanItem);

      id = R.id.taskReportFirst;
      View taskReportFirst = ViewBindings.findChildViewById(rootView, id);
      if (taskReportFirst == null) {
        break missingId;
      }
      LayoutPlanTaskReportBinding binding_taskReportFirst = LayoutPlanTaskReportBinding.bind(taskReportFirst);

      id = R.id.taskReportSecond;
      View taskReportSecond = ViewBindings.findChildViewById(rootView, id);
      if (taskReportSecond == null) {
        break missingId;
      }
      LayoutPlanTaskReportBinding binding_taskReportSecond = LayoutPlanTaskReportBinding.bind(taskReportSecond);

      id = R.id.taskReportThird;
      View taskReportThird = ViewBindings.findChildViewById(rootView, id);
      if (taskReportThird == null) {
        break missingId;
      }
      LayoutPlanTaskReportBinding binding_taskReportThird = LayoutPlanTaskReportBinding.bind(taskReportThird);

      id = R.id.taskReportFourth;
      View taskReportFourth = ViewBindings.findChildViewById(rootView, id);
      if (taskReportFourth == null) {
        break missingId;
      }
      LayoutPlanTaskReportBinding binding_taskReportFourth = LayoutPlanTaskReportBinding.bind(taskReportFourth);

      id = R.id.reportLabelFirst;
      View reportLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelFirst == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_reportLabelFirst = LayoutReportLabelBinding.bind(reportLabelFirst);

      id = R.id.reportLabelSecond;
      View reportLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelSecond == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_reportLabelSecond = LayoutReportLabelBinding.bind(reportLabelSecond);

      id = R.id.reportLabelThird;
      View reportLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelThird == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_reportLabelThird = LayoutReportLabelBinding.bind(reportLabelThird);

      id = R.id.reportLabelFourth;
      View reportLabelFourth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelFourth == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_reportLabelFourth = LayoutReportLabelBinding.bind(reportLabelFourth);

      id = R.id.reportLabelTitleFirst;
      LinearLayout reportLabelTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleFirst == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleSecond;
      LinearLayout reportLabelTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleSecond == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleThird;
      ConstraintLayout reportLabelTitleThird = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleThird == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleFourth;
      LinearLayout reportLabelTitleFourth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleFourth == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleFifth;
      ConstraintLayout reportLabelTitleFifth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleFifth == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleSixth;
      LinearLayout reportLabelTitleSixth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleSixth == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleSeventh;
      LinearLayoutCompat reportLabelTitleSeventh = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleSeventh == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleEighth;
      LinearLayout reportLabelTitleEighth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleEighth == null) {
        break missingId;
      }

      id = R.id.reportLabelTitleNinth;
      ConstraintLayout reportLabelTitleNinth = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelTitleNinth == null) {
        break missingId;
      }

      // The cast runs only after the title container lookups succeed, so a root of the wrong type
      // throws ClassCastException only when no earlier id is missing.
      NestedScrollView scrollRoot = (NestedScrollView) rootView;

      id = R.id.planList;
      RecyclerView planList = ViewBindings.findChildViewById(rootView, id);
      if (planList == null) {
        break missingId;
      }

      id = R.id.textFirst;
      ThinTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textSecond;
      ThinTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.boldTextFirst;
      BoldTextView boldTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFirst == null) {
        break missingId;
      }

      id = R.id.textThird;
      ThinTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // The local takes the layout id's name; the constructor call stores it in plainTextFirst.
      id = R.id.plainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.boldTextSecond;
      BoldTextView boldTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (boldTextSecond == null) {
        break missingId;
      }

      id = R.id.titleTextFirst;
      BoldTextView titleTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFirst == null) {
        break missingId;
      }

      id = R.id.textFourth;
      ThinTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // Likewise stored in plainTextSecond by the constructor call.
      id = R.id.plainText2;
      TextView plainText2 = ViewBindings.findChildViewById(rootView, id);
      if (plainText2 == null) {
        break missingId;
      }

      id = R.id.titleTextSecond;
      BoldTextView titleTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (titleTextSecond == null) {
        break missingId;
      }

      id = R.id.textFifth;
      ThinTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.boldTextThird;
      BoldTextView boldTextThird = ViewBindings.findChildViewById(rootView, id);
      if (boldTextThird == null) {
        break missingId;
      }

      id = R.id.boldTextFourth;
      BoldTextView boldTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFourth == null) {
        break missingId;
      }

      id = R.id.titleTextThird;
      BoldTextView titleTextThird = ViewBindings.findChildViewById(rootView, id);
      if (titleTextThird == null) {
        break missingId;
      }

      id = R.id.textSixth;
      ThinTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.boldTextFifth;
      BoldTextView boldTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (boldTextFifth == null) {
        break missingId;
      }

      id = R.id.titleTextFourth;
      BoldTextView titleTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFourth == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      ThinTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dividerFirst;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.progressView;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.dividerSecond;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.dividerThird;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      id = R.id.dividerFourth;
      View dividerFourth = ViewBindings.findChildViewById(rootView, id);
      if (dividerFourth == null) {
        break missingId;
      }

      id = R.id.compareScoreText;
      TextView compareScoreText = ViewBindings.findChildViewById(rootView, id);
      if (compareScoreText == null) {
        break missingId;
      }

      id = R.id.compareDurationText;
      TextView compareDurationText = ViewBindings.findChildViewById(rootView, id);
      if (compareDurationText == null) {
        break missingId;
      }

      id = R.id.completeProgress;
      CircleProgressView completeProgress = ViewBindings.findChildViewById(rootView, id);
      if (completeProgress == null) {
        break missingId;
      }

      // The range block (max and min label) is an include of layout_plan_range.
      id = R.id.rangeSecond;
      // Held under a View-suffixed name so the raw include root stays apart from the binding that
      // takes the field's name.
      View rangeSecondView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSecondView == null) {
        break missingId;
      }
      LayoutPlanRangeBinding rangeSecond = LayoutPlanRangeBinding.bind(rangeSecondView);
      // The range block (max and min label) is an include of layout_plan_range.
      id = R.id.rangeThird;
      View rangeThirdView = ViewBindings.findChildViewById(rootView, id);
      if (rangeThirdView == null) {
        break missingId;
      }
      LayoutPlanRangeBinding rangeThird = LayoutPlanRangeBinding.bind(rangeThirdView);
      // The range block (max and min label) is an include of layout_plan_range.
      id = R.id.rangeFourth;
      View rangeFourthView = ViewBindings.findChildViewById(rootView, id);
      if (rangeFourthView == null) {
        break missingId;
      }
      LayoutPlanRangeBinding rangeFourth = LayoutPlanRangeBinding.bind(rangeFourthView);
      // Arguments follow the constructor's parameter order, not the lookup order; scrollRoot fills
      // rootView, and swapping two same-typed arguments would compile but bind the wrong views.
      return new FragmentPlanChildReportBinding(scrollRoot, barChartFirst, barChartSecond,
          barChartThird, barChartFourth, binding_emptyPlanItem, binding_taskReportFirst,
          binding_taskReportSecond, binding_taskReportThird, binding_taskReportFourth,
          binding_reportLabelFirst, binding_reportLabelSecond, binding_reportLabelThird,
          binding_reportLabelFourth, planList, textFirst, textSecond, boldTextFirst, textThird,
          plainText, boldTextSecond, textFourth, plainText2, textFifth, boldTextThird,
          boldTextFourth, textSixth, boldTextFifth, textSeventh, contentLayout, dividerFirst,
          progressView, dividerSecond, dividerThird, dividerFourth, compareScoreText, compareDurationText, completeProgress, rangeSecond, rangeThird, rangeFourth);
    }
    // getResourceName turns the id into a package:type/entry string; if planList were absent the
    // message would end with something like com.health.sleeptracker:id/planList.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and its callers need no try block; it passes straight up
    // to whoever inflated the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies the ViewBinding contract by returning the top of the bound tree.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
