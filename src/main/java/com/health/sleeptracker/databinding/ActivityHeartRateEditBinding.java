/*
 * Binds the views of the activity_heart_rate_edit layout, mostly text views in three linear
 * layouts plus a toolbar, to eighteen typed fields under a ConstraintLayout root. The inflate
 * methods create the tree and pass it to bind, and bind is the only place that resolves ids. bind
 * checks the ids one after another and builds the binding only when all of them resolve to views
 * of the expected class. Because several constructor parameters share a type, the order of
 * arguments in bind's constructor call is what decides which view lands in which field.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityHeartRateEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.linearLayout, with secondLinearLayout and thirdLinearLayout below coming from
   * R.id.second_linear_layout and R.id.third_linear_layout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * tvFeedback, tvHistoryDesc and tvHistoryHint are typed as ThinTextView, so the views at their
   * ids must be that class or a subclass.
   */
  @NonNull
  public final ThinTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvFeedbackContent;

  /**
   * tvFeedbackSubmit and tvHistoryDetail are typed as BoldTextView and follow the same class rule.
   */
  @NonNull
  public final BoldTextView tvFeedbackSubmit;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final ThinTextView tvHistoryDesc;

  @NonNull
  public final BoldTextView tvHistoryDetail;

  @NonNull
  public final ThinTextView tvHistoryHint;

  @NonNull
  public final BoldTextView boldTextView;

  /**
   * Declared as a plain TextView, so any TextView subclass at R.id.secondBoldTextView is accepted.
   */
  @NonNull
  public final TextView secondBoldTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView secondThinTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView thinTextView;

  @NonNull
  public final TextView thirdThinTextView;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ThinTextView
   * arguments in a call would compile and silently put views in the wrong fields.
   */
  public ActivityHeartRateEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull LinearLayout thirdLinearLayout, @NonNull Toolbar toolbar,
      @NonNull ThinTextView tvFeedback, @NonNull AppCompatTextView tvFeedbackContent,
      @NonNull BoldTextView tvFeedbackSubmit, @NonNull AppCompatTextView tvHistory,
      @NonNull ThinTextView tvHistoryDesc, @NonNull BoldTextView tvHistoryDetail,
      @NonNull ThinTextView tvHistoryHint, @NonNull BoldTextView boldTextView, @NonNull TextView secondBoldTextView, @NonNull TextView secondTextView, @NonNull TextView secondThinTextView, @NonNull TextView textView, @NonNull TextView thinTextView, @NonNull TextView thirdThinTextView) {
    // Fields are assigned in a different order from the parameters; this has no effect, since each
    // assignment names its own field.
    this.rootView = rootView;
    this.thirdThinTextView = thirdThinTextView;
    this.thinTextView = thinTextView;
    this.textView = textView;
    this.secondThinTextView = secondThinTextView;
    this.secondTextView = secondTextView;
    this.secondBoldTextView = secondBoldTextView;
    this.boldTextView = boldTextView;
    this.linearLayout = linearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.toolbar = toolbar;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackSubmit = tvFeedbackSubmit;
    this.tvHistory = tvHistory;
    this.tvHistoryDesc = tvHistoryDesc;
    this.tvHistoryDetail = tvHistoryDetail;
    this.tvHistoryHint = tvHistoryHint;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; attaching,
    // when requested, happens through the explicit addView that follows.
    View root = inflater.inflate(R.layout.activity_heart_rate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed; for
    // example, if R.id.toolbar resolves but R.id.tvFeedback does not, control skips every later
    // lookup and the exception names tvFeedback.
    missingId: {
      id = R.id.ivAppLogo1;
      // findChildViewById looks only below rootView, and its result is cast to the variable's
      // type, so a view of the wrong class at an id throws ClassCastException rather than reaching
      // the missing-view report.
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_linear_layout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The first lookup that needs the project's ThinTextView class rather than a stock widget.
      id = R.id.tvFeedback;
      ThinTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      AppCompatTextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvFeedbackSubmit;
      BoldTextView tvFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tvHistoryDesc;
      ThinTextView tvHistoryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tvHistoryDetail;
      BoldTextView tvHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tvHistoryHint;
      ThinTextView tvHistoryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryHint == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      AppCompatTextView tvSummaryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryContent == null) {
        break missingId;
      }

      id = R.id.boldTextView;
      BoldTextView boldTextView = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView == null) {
        break missingId;
      }

      // This and the five lookups after it are typed as plain TextView, so they fail only when the
      // id is absent or the view is not a TextView at all.
      id = R.id.secondBoldTextView;
      TextView secondBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.secondThinTextView;
      TextView secondThinTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondThinTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thinTextView;
      TextView thinTextView = ViewBindings.findChildViewById(rootView, id);
      if (thinTextView == null) {
        break missingId;
      }

      id = R.id.thirdThinTextView;
      TextView thirdThinTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdThinTextView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout or this cast throws; the argument order here must
      // match the constructor's parameter order exactly.
      return new ActivityHeartRateEditBinding((ConstraintLayout) rootView, linearLayout,
          secondLinearLayout, thirdLinearLayout, toolbar, tvFeedback, tvFeedbackContent,
          tvFeedbackSubmit, tvHistory, tvHistoryDesc, tvHistoryDetail, tvHistoryHint, boldTextView, secondBoldTextView, secondTextView, secondThinTextView, textView, thinTextView, thirdThinTextView);
    }
    // Reached only through a break, so id is always the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
