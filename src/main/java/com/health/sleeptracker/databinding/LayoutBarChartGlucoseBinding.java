/*
 * Binds an inflated ConstraintLayout-rooted layout to final fields, among them two RecyclerViews,
 * several text views, arrow image views and a FrameLayout, with tipLayout sharing its object with
 * container. inflate produces the tree and delegates to bind. bind runs two groups of lookups: a
 * checked group using numeric ids, where the first null aborts with a NullPointerException naming
 * that id, and a group using R.id constants that runs only after the first group fully succeeds.
 * The constructor then receives all results in its own parameter order, which starts with
 * txtYesterdayLl rather than the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.health.sleeptracker.R;
import android.widget.FrameLayout;
import com.ui.basers.widget.ThinTextView;

public final class LayoutBarChartGlucoseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final AppCompatImageView imgMoreInside;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final BoldTextView txt2;

  @NonNull
  public final ThinTextView txt200;

  @NonNull
  public final ThinTextView txt8;

  @NonNull
  public final ThinTextView txt82;

  @NonNull
  public final ThinTextView txt9;

  @NonNull
  public final ThinTextView txtThreeFive;

  @NonNull
  public final TextView txtYesterday;

  @NonNull
  public final LinearLayout txtYesterdayLl;

  /**
   * Resolved from R.id.barList, separately from recyclerView's numeric id, so the two fields can
   * hold different RecyclerViews.
   */
  @NonNull
  public final RecyclerView barList;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView metricFive;

  @NonNull
  public final TextView metricFour;

  @NonNull
  public final TextView metricOne;

  @NonNull
  public final TextView metricThree;

  @NonNull
  public final TextView metricTwo;


  @NonNull

  public final ConstraintLayout container;



  @NonNull


  public final FrameLayout arrowContainer;




  @NonNull



  public final AppCompatImageView leftArrow;





  @NonNull




  public final AppCompatImageView rightArrow;






  @NonNull





  public final TextView dateText;







  @NonNull






  public final TextView valueText;








  @NonNull







  public final TextView statusText;









  /** The same view as container. */








  @NonNull








  public final ConstraintLayout tipLayout;

  /**
   * rootView is the seventh parameter, not the first; bind supplies the arguments in this exact
   * order, and with many TextView, ThinTextView and AppCompatImageView parameters a swapped pair
   * would still compile.
   */
  public LayoutBarChartGlucoseBinding(@NonNull LinearLayout txtYesterdayLl,
      @NonNull TextView rlTitle, @NonNull TextView txtYesterday,
      @NonNull AppCompatImageView imgInfo, @NonNull AppCompatImageView imgMoreInside,
      @NonNull AppCompatImageView imgShare, @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BoldTextView txt2,
      @NonNull ThinTextView txt200, @NonNull ThinTextView txt8, @NonNull ThinTextView txt82,
      @NonNull ThinTextView txt9, @NonNull ThinTextView txtThreeFive, @NonNull RecyclerView barList, @NonNull ConstraintLayout footerLayout, @NonNull TextView metricFive, @NonNull TextView metricFour, @NonNull TextView metricOne, @NonNull TextView metricThree, @NonNull TextView metricTwo, @NonNull ConstraintLayout container, @NonNull FrameLayout arrowContainer, @NonNull AppCompatImageView leftArrow, @NonNull AppCompatImageView rightArrow, @NonNull TextView dateText, @NonNull TextView valueText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.rightArrow = rightArrow;
    this.leftArrow = leftArrow;
    this.arrowContainer = arrowContainer;
    this.container = container;
    // Must follow the container assignment, since a blank final field cannot be read before it is
    // definitely assigned; afterwards both names refer to one ConstraintLayout.
    this.tipLayout = this.container;
    this.metricTwo = metricTwo;
    this.metricThree = metricThree;
    this.metricOne = metricOne;
    this.metricFour = metricFour;
    this.metricFive = metricFive;
    this.footerLayout = footerLayout;
    this.barList = barList;
    this.imgInfo = imgInfo;
    this.imgMoreInside = imgMoreInside;
    this.imgShare = imgShare;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.txt2 = txt2;
    this.txt200 = txt200;
    this.txt8 = txt8;
    this.txt82 = txt82;
    this.txt9 = txt9;
    this.txtThreeFive = txtThreeFive;
    this.txtYesterday = txtYesterday;
    this.txtYesterdayLl = txtYesterdayLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarChartGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attach, so the caller decides where the root is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarChartGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so this call returns the inflated root, which bind needs,
    // instead of parent; attaching happens in the addView step and needs a non-null parent.
    View root = inflater.inflate(2131624799, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarChartGlucoseBinding bind(@NonNull View rootView) {
    // Set before each checked lookup, so the break path below reports exactly the id whose lookup
    // returned null; if imgInfo resolves but imgMoreInside does not, the message names
    // imgMoreInside's id.
    int id;
    missingId: {
      id = 2131429028;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = 2131429089;
      AppCompatImageView imgMoreInside = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreInside == null) {
        break missingId;
      }

      id = 2131429136;
      AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = 2131429345;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = 2131430011;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430755;
      TextView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = 2131430796;
      BoldTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The five consecutive ids from here are the same ones LayoutBarChartBinding.bind reads into
      // txt182 through txtFifty, each bound here under a different field name.
      id = 2131430831;
      ThinTextView txt200 = ViewBindings.findChildViewById(rootView, id);
      if (txt200 == null) {
        break missingId;
      }

      id = 2131430832;
      ThinTextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = 2131430833;
      ThinTextView txt82 = ViewBindings.findChildViewById(rootView, id);
      if (txt82 == null) {
        break missingId;
      }

      id = 2131430834;
      ThinTextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = 2131430835;
      ThinTextView txtThreeFive = ViewBindings.findChildViewById(rootView, id);
      if (txtThreeFive == null) {
        break missingId;
      }

      id = 2131430959;
      TextView txtYesterday = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterday == null) {
        break missingId;
      }

      // This id is also the one LayoutBarChartBinding.bind reads into its txtRate field; in both
      // classes it is typed LinearLayout.
      id = 2131431249;
      LinearLayout txtYesterdayLl = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayLl == null) {
        break missingId;
      }

      // These fourteen lookups neither test their result nor update id, so the exception below can
      // only name one of the checked ids above.
      RecyclerView barList = ViewBindings.findChildViewById(rootView, R.id.barList);
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      TextView metricFive = ViewBindings.findChildViewById(rootView, R.id.metricFive);
      TextView metricFour = ViewBindings.findChildViewById(rootView, R.id.metricFour);
      TextView metricOne = ViewBindings.findChildViewById(rootView, R.id.metricOne);
      TextView metricThree = ViewBindings.findChildViewById(rootView, R.id.metricThree);
      TextView metricTwo = ViewBindings.findChildViewById(rootView, R.id.metricTwo);
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      FrameLayout arrowContainer = ViewBindings.findChildViewById(rootView, R.id.arrowContainer);
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, R.id.leftArrow);
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, R.id.rightArrow);
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      TextView valueText = ViewBindings.findChildViewById(rootView, R.id.valueText);
      TextView statusText = ViewBindings.findChildViewById(rootView, R.id.statusText);
      // The cast of rootView is evaluated only here, after every checked lookup passed, so a root
      // of another type fails with ClassCastException instead of the missing-view message.
      return new LayoutBarChartGlucoseBinding(txtYesterdayLl, rlTitle, txtYesterday, imgInfo,
          imgMoreInside, imgShare, (ConstraintLayout) rootView, recyclerView, txt2, txt200, txt8,
          txt82, txt9, txtThreeFive, barList, footerLayout, metricFive, metricFour, metricOne, metricThree, metricTwo, container, arrowContainer, leftArrow, rightArrow, dateText, valueText, statusText);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
