/*
 * Connects the layout R.layout.activity_sleep_animal_analyze to typed fields, so callers reach its
 * charts, texts, images and included layouts without looking them up again. Callers either use
 * inflate, which inflates the layout and passes the root to bind, or call bind on a root they
 * inflated themselves. bind looks up every required id under the root in a fixed order and wraps
 * each included layout in its own binding object. Only when every lookup succeeds does it call the
 * constructor; otherwise it throws, naming the first id it could not find. All fields are final
 * and set once, so the object holds a fixed set of references into one inflated tree.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.chart.AverageBarCharView;
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView;
import com.ui.basers.widget.BoldTextView;

/**
 * Every field is public, final and set only by the constructor. rootView and rootLayout hold the
 * same ConstraintLayout, because bind passes its root for both.
 */
public final class ActivitySleepAnimalAnalyzeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with another root type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Three AverageBarCharView charts. They are the first three lookups in bind, so when one of them
   * is absent its id is the one reported, ahead of any other missing view.
   */
  @NonNull
  public final AverageBarCharView averageChartFirst;

  @NonNull
  public final AverageBarCharView averageChartSecond;

  @NonNull
  public final AverageBarCharView averageChartThird;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Binding for the included placeholder, built by LayoutNativeBig1PlaceholderBinding.bind from
   * the view under R.id.placeholder, which is the last lookup in bind.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding placeholderBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final AppCompatImageView iconImageFirst;

  @NonNull
  public final AppCompatImageView iconImageSecond;

  @NonNull
  public final AppCompatImageView iconImageThird;

  @NonNull
  public final AppCompatImageView iconImageFourth;

  @NonNull
  public final TextView labelTextFirst;

  @NonNull
  public final TextView labelTextSecond;

  @NonNull
  public final TextView labelTextThird;

  @NonNull
  public final TextView labelTextFourth;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View separatorThird;

  @NonNull
  public final View separatorFourth;

  /**
   * Both dividers are found by literal numeric ids rather than R.id names. They are typed as plain
   * View, so any view class under those ids is accepted without a cast failure.
   */
  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  /**
   * Two separate bindings of the same included layout type: one built from the view under
   * R.id.reportLabelFirst and one from the view under R.id.reportLabelSecond.
   */
  @NonNull
  public final LayoutReportLabelBinding reportLabelFirst;

  @NonNull
  public final LayoutReportLabelBinding reportLabelSecond;

  /**
   * Found in bind by a literal numeric id. Unlike the neighbouring literal-id checks, this
   * lookup's result is kept.
   */
  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BoldTextView boldValueFirst;

  @NonNull
  public final BoldTextView boldValueSecond;

  @NonNull
  public final TextView labelTextFifth;

  /**
   * Two bindings of the same empty-chart layout type, one built from the view under
   * R.id.charEmptyFirst and one from the view under R.id.charEmptySecond.
   */
  @NonNull
  public final LayoutAnimalCharEmptyBinding charEmptyFirstBinding;

  @NonNull
  public final LayoutAnimalCharEmptyBinding charEmptySecondBinding;

  @NonNull
  public final ConstraintLayout layoutSecond;

  /**
   * Filled from the view under R.id.iconImage, not from an id named after this field, so that view
   * must be a ShapeableImageView.
   */
  @NonNull
  public final ShapeableImageView shapeImageFirst;

  @NonNull
  public final ShapeableImageView shapeImageSecond;

  @NonNull
  public final ShapeableImageView shapeImageThird;

  @NonNull
  public final ShowExpandTextView expandTextView;

  /**
   * Binding built by LayoutAnimalEmptyBinding.bind from the view found under R.id.emptyState.
   */
  @NonNull
  public final LayoutAnimalEmptyBinding emptyStateBinding;

  @NonNull
  public final ConstraintLayout layoutThird;

  /**
   * Same object as rootView, since bind passes its root for both parameters, so anything done
   * through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the field order, and many parameters share a type. A caller
   * must follow this list exactly: swapping two TextView or ConstraintLayout arguments would still
   * compile and bind the wrong views. In this file the only caller is bind, which finishes all
   * null checks first.
   */
  public ActivitySleepAnimalAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageBarCharView averageChartFirst, @NonNull AverageBarCharView averageChartSecond,
      @NonNull AverageBarCharView averageChartThird, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout layoutSecond,
      @NonNull ConstraintLayout layoutThird, @NonNull ShowExpandTextView expandTextView,
      @NonNull LayoutAnimalEmptyBinding emptyStateBinding,
      @NonNull LayoutAnimalCharEmptyBinding charEmptyFirstBinding,
      @NonNull LayoutAnimalCharEmptyBinding charEmptySecondBinding,
      @NonNull ShapeableImageView shapeImageFirst, @NonNull ShapeableImageView shapeImageSecond,
      @NonNull AppCompatImageView iconImageFirst, @NonNull ShapeableImageView shapeImageThird,
      @NonNull AppCompatImageView iconImageSecond, @NonNull AppCompatImageView iconImageThird,
      @NonNull AppCompatImageView iconImageFourth,
      @NonNull LayoutReportLabelBinding reportLabelFirst,
      @NonNull LayoutReportLabelBinding reportLabelSecond, @NonNull View dividerFirst,
      @NonNull View dividerSecond, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout layoutFourth,
      @NonNull BoldTextView titleText, @NonNull TextView summaryText,
      @NonNull TextView subtitleText, @NonNull TextView detailText, @NonNull TextView valueText,
      @NonNull BoldTextView boldValueFirst, @NonNull BoldTextView boldValueSecond,
      @NonNull TextView labelTextFirst, @NonNull TextView labelTextSecond,
      @NonNull TextView labelTextThird, @NonNull TextView labelTextFourth,
      @NonNull TextView labelTextFifth, @NonNull View separatorFirst,
      @NonNull View separatorSecond, @NonNull View separatorThird, @NonNull View separatorFourth,
      @NonNull LayoutNativeBig1PlaceholderBinding placeholderBinding, @NonNull ConstraintLayout rootLayout) {
    // Only stores the references. Nothing is checked here, so views passed from a different tree
    // would be accepted as they are.
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.averageChartFirst = averageChartFirst;
    this.averageChartSecond = averageChartSecond;
    this.averageChartThird = averageChartThird;
    this.contentLayout = contentLayout;
    this.contentContainer = contentContainer;
    this.placeholderBinding = placeholderBinding;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.layoutFourth = layoutFourth;
    this.iconImageFirst = iconImageFirst;
    this.iconImageSecond = iconImageSecond;
    this.iconImageThird = iconImageThird;
    this.iconImageFourth = iconImageFourth;
    this.labelTextFirst = labelTextFirst;
    this.labelTextSecond = labelTextSecond;
    this.labelTextThird = labelTextThird;
    this.labelTextFourth = labelTextFourth;
    this.separatorFirst = separatorFirst;
    this.separatorSecond = separatorSecond;
    this.separatorThird = separatorThird;
    this.separatorFourth = separatorFourth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.reportLabelFirst = reportLabelFirst;
    this.reportLabelSecond = reportLabelSecond;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.valueText = valueText;
    this.boldValueFirst = boldValueFirst;
    this.boldValueSecond = boldValueSecond;
    this.labelTextFifth = labelTextFifth;
    this.charEmptyFirstBinding = charEmptyFirstBinding;
    this.charEmptySecondBinding = charEmptySecondBinding;
    this.layoutSecond = layoutSecond;
    this.shapeImageFirst = shapeImageFirst;
    this.shapeImageSecond = shapeImageSecond;
    this.shapeImageThird = shapeImageThird;
    this.expandTextView = expandTextView;
    this.emptyStateBinding = emptyStateBinding;
    this.layoutThird = layoutThird;
  }

  /**
   * Satisfies ViewBinding by returning the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to build LayoutParams from until the caller adds the root somewhere.
   */
  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting LayoutParams for the root.
    // Attaching is left false so this method can attach the root itself and still hand the layout
    // root to bind; with attaching on, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_sleep_animal_analyze, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent. Otherwise addView is
    // called on null and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception comes after the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout. Every lookup goes through
   * ViewBindings.findChildViewById, which searches the root's descendants, not the root itself.
   * Example: if every view up to R.id.layoutSecond is present but that one is absent, id holds
   * R.id.layoutSecond at the break, no binding is built, and the exception names that resource.
   */
  @NonNull
  public static ActivitySleepAnimalAnalyzeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    // Locals declared inside the block go out of scope when it ends, so after a break the code
    // below can use only id.
    missingId: {
      id = R.id.averageChartFirst;
      AverageBarCharView averageChartFirst = ViewBindings.findChildViewById(rootView, id);
      if (averageChartFirst == null) {
        break missingId;
      }

      id = R.id.averageChartSecond;
      AverageBarCharView averageChartSecond = ViewBindings.findChildViewById(rootView, id);
      if (averageChartSecond == null) {
        break missingId;
      }

      id = R.id.averageChartThird;
      AverageBarCharView averageChartThird = ViewBindings.findChildViewById(rootView, id);
      if (averageChartThird == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // Presence-only check: the view under this literal id is not kept, yet the layout must still
      // contain it, or bind fails here.
      id = 2131428112;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428114;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.expandTextView;
      ShowExpandTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.emptyState;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right after its null check. That binding
      // is built before later ids are looked up, and it is discarded if a later lookup breaks out.
      LayoutAnimalEmptyBinding binding_emptyState = LayoutAnimalEmptyBinding.bind(emptyState);

      id = R.id.charEmptyFirst;
      View charEmptyFirst = ViewBindings.findChildViewById(rootView, id);
      if (charEmptyFirst == null) {
        break missingId;
      }
      LayoutAnimalCharEmptyBinding binding_charEmptyFirst = LayoutAnimalCharEmptyBinding.bind(charEmptyFirst);

      id = R.id.charEmptySecond;
      View charEmptySecond = ViewBindings.findChildViewById(rootView, id);
      if (charEmptySecond == null) {
        break missingId;
      }
      LayoutAnimalCharEmptyBinding binding_charEmptySecond = LayoutAnimalCharEmptyBinding.bind(charEmptySecond);

      // The lookup is generic and casts to the assigned type, so a view of a class other than
      // ShapeableImageView under R.id.iconImage throws a ClassCastException here instead of
      // breaking to the missing-id report.
      id = R.id.iconImage;
      ShapeableImageView shapeImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageFirst == null) {
        break missingId;
      }

      // The explicit cast also checks the view's class. A view of another type under this id
      // throws a ClassCastException rather than being reported as missing.
      id = 2131428796;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shapeImageSecond;
      ShapeableImageView shapeImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageSecond == null) {
        break missingId;
      }

      id = R.id.iconImageFirst;
      AppCompatImageView iconImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconImageFirst == null) {
        break missingId;
      }

      id = 2131428869;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428870;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.shapeImageThird;
      ShapeableImageView shapeImageThird = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageThird == null) {
        break missingId;
      }

      id = 2131428873;
      if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iconImageSecond;
      AppCompatImageView iconImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconImageSecond == null) {
        break missingId;
      }

      id = 2131428876;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428877;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.iconImageThird;
      AppCompatImageView iconImageThird = ViewBindings.findChildViewById(rootView, id);
      if (iconImageThird == null) {
        break missingId;
      }

      id = R.id.iconImageFourth;
      AppCompatImageView iconImageFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconImageFourth == null) {
        break missingId;
      }

      id = 2131428972;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428973;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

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

      // The divider results are kept as fields even though they come from literal ids. They need
      // no cast because the locals are typed View.
      id = 2131429222;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = 2131429223;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      // Four presence-only checks in a row, each expecting a different view class. Removing any of
      // these views from the layout makes bind fail at its id, even though no field exposes it.
      id = 2131429401;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429430;
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429438;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429440;
      if ((LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layoutFourth;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      // Two more presence-only checks on text views. Only the third id in this run, checked next,
      // is kept as titleText.
      id = 2131430362;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430371;
      if ((BoldTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430372;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131430375;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430377;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430394;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.boldValueFirst;
      BoldTextView boldValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (boldValueFirst == null) {
        break missingId;
      }

      id = R.id.boldValueSecond;
      BoldTextView boldValueSecond = ViewBindings.findChildViewById(rootView, id);
      if (boldValueSecond == null) {
        break missingId;
      }

      id = R.id.labelTextFirst;
      TextView labelTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelTextFirst == null) {
        break missingId;
      }

      id = R.id.labelTextSecond;
      TextView labelTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelTextSecond == null) {
        break missingId;
      }

      // Three presence-only checks. Their casts still require a TextView or AppCompatTextView
      // under each id.
      id = 2131430590;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430592;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430603;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.labelTextThird;
      TextView labelTextThird = ViewBindings.findChildViewById(rootView, id);
      if (labelTextThird == null) {
        break missingId;
      }

      id = R.id.labelTextFourth;
      TextView labelTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelTextFourth == null) {
        break missingId;
      }

      id = R.id.labelTextFifth;
      TextView labelTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelTextFifth == null) {
        break missingId;
      }

      id = 2131430648;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430649;
      if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.separatorFirst;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.separatorSecond;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      id = R.id.separatorThird;
      View separatorThird = ViewBindings.findChildViewById(rootView, id);
      if (separatorThird == null) {
        break missingId;
      }

      id = R.id.separatorFourth;
      View separatorFourth = ViewBindings.findChildViewById(rootView, id);
      if (separatorFourth == null) {
        break missingId;
      }

      // As the last lookup, the placeholder's absence is reported only when every earlier view is
      // present.
      id = R.id.placeholder;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding placeholderBinding = LayoutNativeBig1PlaceholderBinding.bind(placeholder);

      // rootView is passed as both the first and the last argument, filling rootView and
      // rootLayout. The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivitySleepAnimalAnalyzeBinding((ConstraintLayout) rootView, averageChartFirst,
          averageChartSecond, averageChartThird, contentLayout, contentContainer, layoutSecond,
          layoutThird, expandTextView, binding_emptyState, binding_charEmptyFirst,
          binding_charEmptySecond, shapeImageFirst, shapeImageSecond, iconImageFirst,
          shapeImageThird, iconImageSecond, iconImageThird, iconImageFourth,
          binding_reportLabelFirst, binding_reportLabelSecond, dividerFirst, dividerSecond,
          scrollView, recyclerView, layoutFourth, titleText, summaryText, subtitleText, detailText,
          valueText, boldValueFirst, boldValueSecond, labelTextFirst, labelTextSecond,
          labelTextThird, labelTextFourth, labelTextFifth, separatorFirst, separatorSecond,
          separatorThird, separatorFourth, placeholderBinding, (ConstraintLayout) rootView);
    }
    // Reached only after a break, when id still holds the id of the failed lookup. getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException naming the resource, instead of as a
    // null field that fails later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
