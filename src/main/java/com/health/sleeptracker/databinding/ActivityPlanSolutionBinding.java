/*
 * Gives typed, final access to the views of one inflated screen so callers avoid repeated lookups.
 * Both inflate methods build the view tree from one fixed layout resource and pass its root to
 * bind. bind checks a fixed sequence of child ids in ascending numeric order, throws on the first
 * id not found, and otherwise fills every field through the constructor. Many checked views are
 * only tested for presence and never stored, while a second group, fetched by R.id name after all
 * checks pass, is stored without any check. Nothing in the object changes after construction.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.business.plan.widget.RadarChartView;
import com.ui.basers.widget.BoldTextView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPlanSolutionBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it was given to ConstraintLayout before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From headerTopView down to radarChartView, each field is filled by a lookup that bind requires
   * to succeed; a missing view makes bind throw before the constructor runs.
   */
  @NonNull
  public final AppCompatImageView headerTopView;

  @NonNull
  public final BoldTextView headerZsTextView;

  @NonNull
  public final ThinTextView newIssueHandingTextView;

  @NonNull
  public final TextView planQuestionOneAnswerTextView;

  @NonNull
  public final BoldTextView planQuestionTwoAnswerTextView;

  @NonNull
  public final TextView planQuestionTwoPFour;

  @NonNull
  public final TextView planQuestionTwoPOne;

  @NonNull
  public final TextView planQuestionTwoPThree;

  @NonNull
  public final TextView planQuestionTwoPTwo;

  @NonNull
  public final TextView planQuestionTwoSevenP;

  @NonNull
  public final TextView planQuestionTwoSixP;

  /**
   * Typed as plain View, so any view class found under this id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View planQuestionTwoViewOne;

  @NonNull
  public final View planQuestionTwoViewTwo;

  /**
   * Filled by a required lookup; this is a different field from radarChart below, which comes from
   * an unchecked lookup by R.id.radarChart.
   */
  @NonNull
  public final RadarChartView radarChartView;

  /**
   * This field and the ones after it come from lookups by R.id constant that bind performs after
   * all required checks. They are stored without testing for null, so an absent view does not
   * trigger the missing-id exception.
   */
  @NonNull
  public final BoldTextView boldTextView;

  @NonNull
  public final TextView boldTitleText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RadarChartView radarChart;

  /**
   * Receives the same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ThinTextView thinTextView;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores each argument in the field of the same name and does no lookups or checks itself. bind
   * passes arguments by position and many parameters share the type TextView, so a reordered list
   * still compiles but wires views to the wrong fields; any change here must be mirrored in bind's
   * call.
   */
  public ActivityPlanSolutionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView headerTopView, @NonNull BoldTextView headerZsTextView,
      @NonNull ThinTextView newIssueHandingTextView,
      @NonNull TextView planQuestionOneAnswerTextView,
      @NonNull BoldTextView planQuestionTwoAnswerTextView, @NonNull TextView planQuestionTwoPFour,
      @NonNull TextView planQuestionTwoPOne, @NonNull TextView planQuestionTwoPThree,
      @NonNull TextView planQuestionTwoPTwo, @NonNull TextView planQuestionTwoSevenP,
      @NonNull TextView planQuestionTwoSixP, @NonNull View planQuestionTwoViewOne,
      @NonNull View planQuestionTwoViewTwo, @NonNull RadarChartView radarChartView, @NonNull BoldTextView boldTextView, @NonNull TextView boldTitleText, @NonNull TextView fifthText, @NonNull TextView firstText, @NonNull TextView fourthText, @NonNull AppCompatImageView imageView, @NonNull RadarChartView radarChart, @NonNull ConstraintLayout rootLayout, @NonNull TextView secondText, @NonNull TextView summaryText, @NonNull TextView textView, @NonNull ThinTextView thinTextView, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.thirdText = thirdText;
    this.thinTextView = thinTextView;
    this.textView = textView;
    this.summaryText = summaryText;
    this.secondText = secondText;
    this.rootLayout = rootLayout;
    this.radarChart = radarChart;
    this.imageView = imageView;
    this.fourthText = fourthText;
    this.firstText = firstText;
    this.fifthText = fifthText;
    this.boldTitleText = boldTitleText;
    this.boldTextView = boldTextView;
    this.headerTopView = headerTopView;
    this.headerZsTextView = headerZsTextView;
    this.newIssueHandingTextView = newIssueHandingTextView;
    this.planQuestionOneAnswerTextView = planQuestionOneAnswerTextView;
    this.planQuestionTwoAnswerTextView = planQuestionTwoAnswerTextView;
    this.planQuestionTwoPFour = planQuestionTwoPFour;
    this.planQuestionTwoPOne = planQuestionTwoPOne;
    this.planQuestionTwoPThree = planQuestionTwoPThree;
    this.planQuestionTwoPTwo = planQuestionTwoPTwo;
    this.planQuestionTwoSevenP = planQuestionTwoSevenP;
    this.planQuestionTwoSixP = planQuestionTwoSixP;
    this.planQuestionTwoViewOne = planQuestionTwoViewOne;
    this.planQuestionTwoViewTwo = planQuestionTwoViewTwo;
    this.radarChartView = radarChartView;
  }

  @Override
  public final View getRoot() {
    // Returns the root captured at construction, which for an inflated binding is the view created
    // by inflate, whether or not it was attached to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityPlanSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the root itself, while a non-null parent is
    // still used to build the root's layout params; attaching is done by hand on the next lines.
    View root = inflater.inflate(2131624046, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, or this call throws a
      // NullPointerException. The view is added before bind runs, so if bind then throws, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // bind, not inflate, decides whether the inflated tree holds every required view.
    return bind(root);
  }

  @NonNull
  public static ActivityPlanSolutionBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // Each failed check breaks out of this labeled block with id still holding the value that was
    // not found, landing on the throw after it; only the return at the block's end avoids that
    // throw.
    missingId: {
      // The checks up to the next stored view cast the result and compare it with null but keep
      // nothing; they only make bind fail when the view is absent. A view of another class under
      // the id fails the cast with a ClassCastException instead.
      id = 2131428079;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428109;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428110;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428119;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428795;
      // First checked view that is kept; the local is passed to the constructor at the end.
      AppCompatImageView headerTopView = ViewBindings.findChildViewById(rootView, id);
      if (headerTopView == null) {
        break missingId;
      }

      id = 2131428808;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428839;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428840;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428886;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428898;
      // Checked as ShapeableImageView, interleaved with AppCompatImageView checks, so the check
      // order follows the id values rather than the view class.
      if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428899;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428900;
      if ((ShapeableImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428905;
      BoldTextView headerZsTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerZsTextView == null) {
        break missingId;
      }

      id = 2131428940;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428941;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428942;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428946;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428947;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428955;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428956;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428969;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428978;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131429239;
      // Containers and spacers like this one are only tested for presence and never stored.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430113;
      if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430361;
      // The local's declared custom type makes the compiler insert a cast, so a plain TextView
      // under this id throws ClassCastException rather than being accepted.
      ThinTextView newIssueHandingTextView = ViewBindings.findChildViewById(rootView, id);
      if (newIssueHandingTextView == null) {
        break missingId;
      }

      id = 2131430381;
      TextView planQuestionOneAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionOneAnswerTextView == null) {
        break missingId;
      }

      id = 2131430382;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430416;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430417;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430418;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430419;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430420;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430459;
      BoldTextView planQuestionTwoAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoAnswerTextView == null) {
        break missingId;
      }

      id = 2131430547;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430556;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430579;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430580;
      // Kept and presence-only lookups alternate here: the id just above is tested and dropped
      // while this one reaches the constructor.
      TextView planQuestionTwoPFour = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoPFour == null) {
        break missingId;
      }

      id = 2131430585;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430586;
      TextView planQuestionTwoPOne = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoPOne == null) {
        break missingId;
      }

      id = 2131430595;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430596;
      TextView planQuestionTwoPThree = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoPThree == null) {
        break missingId;
      }

      id = 2131430601;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430602;
      TextView planQuestionTwoPTwo = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoPTwo == null) {
        break missingId;
      }

      id = 2131430603;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430607;
      TextView planQuestionTwoSevenP = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoSevenP == null) {
        break missingId;
      }

      id = 2131430643;
      TextView planQuestionTwoSixP = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoSixP == null) {
        break missingId;
      }

      id = 2131430644;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131430645;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131431076;
      View planQuestionTwoViewOne = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoViewOne == null) {
        break missingId;
      }

      id = 2131431077;
      View planQuestionTwoViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (planQuestionTwoViewTwo == null) {
        break missingId;
      }

      id = 2131431086;
      // Last stored required view; only the Space check below remains before the unchecked group.
      RadarChartView radarChartView = ViewBindings.findChildViewById(rootView, id);
      if (radarChartView == null) {
        break missingId;
      }

      id = 2131431097;
      if ((Space) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // From here each lookup uses an R.id constant, runs only after every required check passed,
      // and is not tested, so the stored value is whatever findChildViewById returns.
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, R.id.boldTextView);
      TextView boldTitleText = ViewBindings.findChildViewById(rootView, R.id.boldTitleText);
      TextView fifthText = ViewBindings.findChildViewById(rootView, R.id.fifthText);
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourthText);
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      RadarChartView radarChart = ViewBindings.findChildViewById(rootView, R.id.radarChart);
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      TextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summaryText);
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      ThinTextView thinTextView = ViewBindings.findChildViewById(rootView, R.id.thinTextView);
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
      // rootView is cast to ConstraintLayout twice, once for rootView and once for rootLayout; a
      // root of another class throws ClassCastException here, after all lookups have run.
      return new ActivityPlanSolutionBinding((ConstraintLayout) rootView, headerTopView,
          headerZsTextView, newIssueHandingTextView, planQuestionOneAnswerTextView,
          planQuestionTwoAnswerTextView, planQuestionTwoPFour, planQuestionTwoPOne,
          planQuestionTwoPThree, planQuestionTwoPTwo, planQuestionTwoSevenP, planQuestionTwoSixP,
          planQuestionTwoViewOne, planQuestionTwoViewTwo, radarChartView, boldTextView, boldTitleText, fifthText, firstText, fourthText, imageView, radarChart, (ConstraintLayout) rootView, secondText, summaryText, textView, thinTextView, thirdText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message, and throws Resources.NotFoundException if the id has
    // no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this NullPointerException from bind or from either inflate method; nothing in
    // this class catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
