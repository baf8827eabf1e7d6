/*
 * Binds the weekly sleep report layout to typed references. inflate builds the view tree from
 * R.layout.fragment_sleep_report_week and hands its root to bind. bind looks up every required
 * child by id and either returns a populated binding or throws. The instance only holds final
 * references fixed at construction, so callers read views through its fields and never search the
 * tree themselves. Some ids are checked in bind but not kept, and several nested layouts are
 * exposed through their own binding classes instead of raw views.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.ReportWeekView;
import com.health.sleeptracker.ui.widget.chart.AverageBarCharView;

/**
 * Instances hold references and no other logic; they are meant to come from inflate or bind, which
 * check that each field's view was found in the tree.
 */
public final class FragmentSleepReportWeekBinding implements ViewBinding {
  /**
   * The layout's root, taken from bind's argument by a cast rather than a lookup, and the same
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The seven bar charts come from ids barChart1 to barChart7 in matching order.
   */
  @NonNull
  public final AverageBarCharView barChart1;

  @NonNull
  public final AverageBarCharView barChart2;

  @NonNull
  public final AverageBarCharView barChart3;

  @NonNull
  public final AverageBarCharView barChart4;

  @NonNull
  public final AverageBarCharView barChart5;

  @NonNull
  public final AverageBarCharView barChart6;

  @NonNull
  public final AverageBarCharView barChart7;

  /**
   * A nested binding, not a view: bind finds the view with id first_empty_layout and wraps it with
   * LayoutReportFirstEmptyBinding.bind.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding firstEmptyLayout;

  /**
   * The six vipReportLayout fields are nested bindings built the same way from ids
   * vipReportLayout1 to vipReportLayout6, so code reaches their inner views through these objects.
   */
  @NonNull
  public final LayoutVipReportBinding vipReportLayout1;

  @NonNull
  public final LayoutVipReportBinding vipReportLayout2;

  @NonNull
  public final LayoutVipReportBinding vipReportLayout3;

  @NonNull
  public final LayoutVipReportBinding vipReportLayout4;

  @NonNull
  public final LayoutVipReportBinding vipReportLayout5;

  @NonNull
  public final LayoutVipReportBinding vipReportLayout6;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * reportLabel1 comes from id report_label_progress, which has no numeric suffix, while
   * reportLabel2 to reportLabel6 come from report_label_progress_2 to report_label_progress_6.
   */
  @NonNull
  public final LayoutReportLabelBinding reportLabel1;

  @NonNull
  public final LayoutReportLabelBinding reportLabel2;

  @NonNull
  public final LayoutReportLabelBinding reportLabel3;

  @NonNull
  public final LayoutReportLabelBinding reportLabel4;

  @NonNull
  public final LayoutReportLabelBinding reportLabel5;

  @NonNull
  public final LayoutReportLabelBinding reportLabel6;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * textView1 to textView4 use ids of the same name, but from textView5 on each field holds the id
   * one higher: textView5 gets R.id.textView6, textView9 gets R.id.textView10 and textView11 gets
   * R.id.textView12, while R.id.textView5 is never looked up.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Declared as a plain TextView, unlike its AppCompat neighbours; each field type must be the
   * view's class or a supertype of it, since the generic lookup in bind casts on assignment and
   * any other type throws ClassCastException there.
   */
  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  /**
   * Taken from id week_report_view.
   */
  @NonNull
  public final ReportWeekView weekReportView;

  /**
   * Does no lookups or checks of its own; bind must pass arguments in exactly this parameter
   * order, and since many parameters share a type, swapping two of them still compiles but puts
   * the wrong view in a field.
   */
  public FragmentSleepReportWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageBarCharView barChart1, @NonNull AverageBarCharView barChart2,
      @NonNull AverageBarCharView barChart3, @NonNull AverageBarCharView barChart4,
      @NonNull AverageBarCharView barChart5, @NonNull AverageBarCharView barChart6,
      @NonNull AverageBarCharView barChart7, @NonNull LayoutReportFirstEmptyBinding firstEmptyLayout,
      @NonNull LayoutVipReportBinding vipReportLayout1,
      @NonNull LayoutVipReportBinding vipReportLayout2,
      @NonNull LayoutVipReportBinding vipReportLayout3,
      @NonNull LayoutVipReportBinding vipReportLayout4,
      @NonNull LayoutVipReportBinding vipReportLayout5,
      @NonNull LayoutVipReportBinding vipReportLayout6, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull LayoutReportLabelBinding reportLabel1,
      @NonNull LayoutReportLabelBinding reportLabel2, @NonNull LayoutReportLabelBinding reportLabel3,
      @NonNull LayoutReportLabelBinding reportLabel4, @NonNull LayoutReportLabelBinding reportLabel5,
      @NonNull LayoutReportLabelBinding reportLabel6, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView textView1, @NonNull TextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull TextView textView4,
      @NonNull AppCompatTextView textView5, @NonNull AppCompatTextView textView6,
      @NonNull AppCompatTextView textView7, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull TextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull ReportWeekView weekReportView) {
    this.rootView = rootView;
    this.barChart1 = barChart1;
    this.barChart2 = barChart2;
    this.barChart3 = barChart3;
    this.barChart4 = barChart4;
    this.barChart5 = barChart5;
    this.barChart6 = barChart6;
    this.barChart7 = barChart7;
    this.firstEmptyLayout = firstEmptyLayout;
    this.vipReportLayout1 = vipReportLayout1;
    this.vipReportLayout2 = vipReportLayout2;
    this.vipReportLayout3 = vipReportLayout3;
    this.vipReportLayout4 = vipReportLayout4;
    this.vipReportLayout5 = vipReportLayout5;
    this.vipReportLayout6 = vipReportLayout6;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.reportLabel1 = reportLabel1;
    this.reportLabel2 = reportLabel2;
    this.reportLabel3 = reportLabel3;
    this.reportLabel4 = reportLabel4;
    this.reportLabel5 = reportLabel5;
    this.reportLabel6 = reportLabel6;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.weekReportView = weekReportView;
  }

  /**
   * Returns the ConstraintLayout stored at construction, typed as View to meet the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * here and is left for the caller to add to one.
   */
  @NonNull
  public static FragmentSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then runs bind on the new root, so every
   * inflation goes through the same missing-view check.
   */
  @NonNull
  public static FragmentSleepReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while leaving the attach step to the code below.
    View root = inflater.inflate(R.layout.fragment_sleep_report_week, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first miss, so when several views are absent only
   * the earliest in this order is reported. For example, with both barChart3 and imageView1
   * missing, the error names barChart3's id. The input must be the inflated root of this layout,
   * because it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static FragmentSleepReportWeekBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view's id.
    int id;
    // Every failed check leaves this labelled block with break, so the code after it runs only on
    // failure, while the success path returns from inside the block.
    missingId: {
      id = R.id.barChart1;
      AverageBarCharView barChart1 = ViewBindings.findChildViewById(rootView, id);
      if (barChart1 == null) {
        break missingId;
      }

      id = R.id.barChart2;
      AverageBarCharView barChart2 = ViewBindings.findChildViewById(rootView, id);
      if (barChart2 == null) {
        break missingId;
      }

      id = R.id.barChart3;
      AverageBarCharView barChart3 = ViewBindings.findChildViewById(rootView, id);
      if (barChart3 == null) {
        break missingId;
      }

      id = R.id.barChart4;
      AverageBarCharView barChart4 = ViewBindings.findChildViewById(rootView, id);
      if (barChart4 == null) {
        break missingId;
      }

      id = R.id.barChart5;
      AverageBarCharView barChart5 = ViewBindings.findChildViewById(rootView, id);
      if (barChart5 == null) {
        break missingId;
      }

      id = R.id.barChart6;
      AverageBarCharView barChart6 = ViewBindings.findChildViewById(rootView, id);
      if (barChart6 == null) {
        break missingId;
      }

      id = R.id.barChart7;
      AverageBarCharView barChart7 = ViewBindings.findChildViewById(rootView, id);
      if (barChart7 == null) {
        break missingId;
      }

      // The child_layout ids are looked up only to require that they exist; the views are not
      // stored, yet a missing one still makes bind throw.
      id = R.id.child_layout_1;
      ConstraintLayout childLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (childLayout1 == null) {
        break missingId;
      }

      id = R.id.child_layout_2;
      ConstraintLayout childLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (childLayout2 == null) {
        break missingId;
      }

      id = R.id.child_layout_3;
      ConstraintLayout childLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (childLayout3 == null) {
        break missingId;
      }

      // The view is found as a plain View and only then handed to the nested binding's own bind,
      // which receives this subtree rather than the whole report.
      id = R.id.first_empty_layout;
      View firstEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (firstEmptyView == null) {
        break missingId;
      }
      LayoutReportFirstEmptyBinding firstEmptyLayout =
          LayoutReportFirstEmptyBinding.bind(firstEmptyView);

      // Each vip report slot repeats the find-then-wrap pair; the nested bind runs only after the
      // null check passes, so it never receives a null view.
      id = R.id.vipReportLayout1;
      View vipReportView1 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView1 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout1 = LayoutVipReportBinding.bind(vipReportView1);

      id = R.id.vipReportLayout2;
      View vipReportView2 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView2 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout2 = LayoutVipReportBinding.bind(vipReportView2);

      id = R.id.vipReportLayout3;
      View vipReportView3 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView3 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout3 = LayoutVipReportBinding.bind(vipReportView3);

      id = R.id.vipReportLayout4;
      View vipReportView4 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView4 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout4 = LayoutVipReportBinding.bind(vipReportView4);

      id = R.id.vipReportLayout5;
      View vipReportView5 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView5 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout5 = LayoutVipReportBinding.bind(vipReportView5);

      id = R.id.vipReportLayout6;
      View vipReportView6 = ViewBindings.findChildViewById(rootView, id);
      if (vipReportView6 == null) {
        break missingId;
      }
      LayoutVipReportBinding vipReportLayout6 = LayoutVipReportBinding.bind(vipReportView6);

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // This unsuffixed id feeds reportLabel1; the next five lookups use suffixes _2 to _6.
      id = R.id.report_label_progress;
      View reportLabelProgress = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel1 = LayoutReportLabelBinding.bind(reportLabelProgress);

      id = R.id.report_label_progress_2;
      View reportLabelProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress2 == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel2 = LayoutReportLabelBinding.bind(reportLabelProgress2);

      id = R.id.report_label_progress_3;
      View reportLabelProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress3 == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel3 = LayoutReportLabelBinding.bind(reportLabelProgress3);

      id = R.id.report_label_progress_4;
      View reportLabelProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress4 == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel4 = LayoutReportLabelBinding.bind(reportLabelProgress4);

      id = R.id.report_label_progress_5;
      View reportLabelProgress5 = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress5 == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel5 = LayoutReportLabelBinding.bind(reportLabelProgress5);

      id = R.id.report_label_progress_6;
      View reportLabelProgress6 = ViewBindings.findChildViewById(rootView, id);
      if (reportLabelProgress6 == null) {
        break missingId;
      }
      LayoutReportLabelBinding reportLabel6 = LayoutReportLabelBinding.bind(reportLabelProgress6);

      // The root_* lookups from here through root_right_btn_7 only require that these containers
      // exist; none is kept. Each local's declared type, alternating between LinearLayoutCompat
      // and ConstraintLayout, must fit the layout's class for that id.
      id = R.id.root_container;
      LinearLayoutCompat rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.root_left;
      LinearLayoutCompat rootLeft = ViewBindings.findChildViewById(rootView, id);
      if (rootLeft == null) {
        break missingId;
      }

      id = R.id.root_right;
      ConstraintLayout rootRight = ViewBindings.findChildViewById(rootView, id);
      if (rootRight == null) {
        break missingId;
      }

      id = R.id.root_right_2;
      LinearLayoutCompat rootRight2 = ViewBindings.findChildViewById(rootView, id);
      if (rootRight2 == null) {
        break missingId;
      }

      id = R.id.root_right_btn;
      LinearLayoutCompat rootRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn == null) {
        break missingId;
      }

      id = R.id.root_right_btn_2;
      LinearLayoutCompat rootRightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn2 == null) {
        break missingId;
      }

      id = R.id.root_right_btn_3;
      ConstraintLayout rootRightBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn3 == null) {
        break missingId;
      }

      id = R.id.root_right_btn_4;
      LinearLayoutCompat rootRightBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn4 == null) {
        break missingId;
      }

      id = R.id.root_right_btn_5;
      ConstraintLayout rootRightBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn5 == null) {
        break missingId;
      }

      id = R.id.root_right_btn_6;
      LinearLayoutCompat rootRightBtn6 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn6 == null) {
        break missingId;
      }

      id = R.id.root_right_btn_7;
      ConstraintLayout rootRightBtn7 = ViewBindings.findChildViewById(rootView, id);
      if (rootRightBtn7 == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The title_* ids are interleaved with the text ids and, like the root containers, are
      // checked for presence but not stored.
      id = R.id.title_3;
      AppCompatTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title_6;
      AppCompatTextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      // From here the local names trail the ids by one: the view with id textView6 becomes
      // textView5, and so on up to textView12 becoming textView11.
      id = R.id.textView6;
      AppCompatTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.title_7;
      AppCompatTextView title7 = ViewBindings.findChildViewById(rootView, id);
      if (title7 == null) {
        break missingId;
      }

      id = R.id.textView7;
      AppCompatTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title_8;
      AppCompatTextView title8 = ViewBindings.findChildViewById(rootView, id);
      if (title8 == null) {
        break missingId;
      }

      id = R.id.textView8;
      AppCompatTextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.title_9;
      AppCompatTextView title9 = ViewBindings.findChildViewById(rootView, id);
      if (title9 == null) {
        break missingId;
      }

      id = R.id.textView9;
      AppCompatTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title_10;
      AppCompatTextView title10 = ViewBindings.findChildViewById(rootView, id);
      if (title10 == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // title_11 is read as a plain TextView, so the layout may declare it as any TextView
      // subclass.
      id = R.id.title_11;
      TextView title11 = ViewBindings.findChildViewById(rootView, id);
      if (title11 == null) {
        break missingId;
      }

      // Id textView11 is stored as the plain TextView field textView10.
      id = R.id.textView11;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      AppCompatTextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The last required lookup; reaching the next statement means every id above resolved to a
      // non-null view.
      id = R.id.week_report_view;
      ReportWeekView weekReportView = ViewBindings.findChildViewById(rootView, id);
      if (weekReportView == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException; the arguments follow the constructor's parameter
      // order.
      return new FragmentSleepReportWeekBinding((ConstraintLayout) rootView, barChart1, barChart2,
          barChart3, barChart4, barChart5, barChart6, barChart7, firstEmptyLayout, vipReportLayout1,
          vipReportLayout2, vipReportLayout3, vipReportLayout4, vipReportLayout5, vipReportLayout6,
          imageView1, imageView2, reportLabel1, reportLabel2, reportLabel3, reportLabel4,
          reportLabel5, reportLabel6, scrollView, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11,
          weekReportView);
    }
    // Reached only through break, with id still holding the id of the lookup that failed;
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message names the required view that is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
