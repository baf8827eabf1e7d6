/*
 * Turns an inflated layout with a ConstraintLayout root into a set of final view references,
 * including two RecyclerViews, a bold text view, status views, arrow images and a FrameLayout,
 * with tipLayout aliasing container. inflate creates the tree and forwards it to bind, which first
 * resolves fourteen numeric ids one at a time and aborts on the first null with a
 * NullPointerException naming it. Only then does it read fourteen more children through R.id
 * constants without checks and pass everything to the constructor, whose parameter order begins
 * with txtStatusLl and differs from the field order.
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

public final class LayoutBarChartRateBinding implements ViewBinding {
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
  public final BoldTextView rlAvg;

  @NonNull
  public final TextView rlTitle;

  @NonNull
  public final ThinTextView txt177;

  @NonNull
  public final ThinTextView txt208;

  @NonNull
  public final ThinTextView txt219;

  @NonNull
  public final ThinTextView txt3;

  @NonNull
  public final ThinTextView txtFifty;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final LinearLayout txtStatusLl;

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
   * bind fills these parameters by position, with the cast root in seventh place; since many
   * neighbouring parameters share a type, a mismatch between this list and the call in bind can
   * compile and still bind the wrong views.
   */
  public LayoutBarChartRateBinding(@NonNull LinearLayout txtStatusLl, @NonNull TextView rlTitle,
      @NonNull TextView txtStatus, @NonNull AppCompatImageView imgInfo,
      @NonNull AppCompatImageView imgMoreInside, @NonNull AppCompatImageView imgShare,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView rlAvg, @NonNull ThinTextView txt177, @NonNull ThinTextView txt208,
      @NonNull ThinTextView txt219, @NonNull ThinTextView txt3, @NonNull ThinTextView txtFifty, @NonNull RecyclerView barList, @NonNull ConstraintLayout footerLayout, @NonNull TextView metricFive, @NonNull TextView metricFour, @NonNull TextView metricOne, @NonNull TextView metricThree, @NonNull TextView metricTwo, @NonNull ConstraintLayout container, @NonNull FrameLayout arrowContainer, @NonNull AppCompatImageView leftArrow, @NonNull AppCompatImageView rightArrow, @NonNull TextView dateText, @NonNull TextView valueText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.valueText = valueText;
    this.dateText = dateText;
    this.rightArrow = rightArrow;
    this.leftArrow = leftArrow;
    this.arrowContainer = arrowContainer;
    this.container = container;
    // Copies the already-assigned container, so this line has to come after the previous one; the
    // compiler rejects a read of an unassigned final field.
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
    this.rlAvg = rlAvg;
    this.rlTitle = rlTitle;
    this.txt177 = txt177;
    this.txt208 = txt208;
    this.txt219 = txt219;
    this.txt3 = txt3;
    this.txtFifty = txtFifty;
    this.txtStatus = txtStatus;
    this.txtStatusLl = txtStatusLl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarChartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root: with no parent the inflater has no container from which to derive
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarChartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the new root, which bind requires,
    // rather than parent; a true attachToParent then attaches it by hand and needs parent to be
    // non-null.
    View root = inflater.inflate(2131624800, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarChartRateBinding bind(@NonNull View rootView) {
    // Tracks the id of the checked lookup under way; a break leaves it pointing at the first
    // missing one, such as rlAvg's id when the five lookups before it succeeded.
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

      // rlAvg is resolved between recyclerView and rlTitle, so in the error path its absence is
      // reported before any problem with rlTitle.
      id = 2131430720;
      BoldTextView rlAvg = ViewBindings.findChildViewById(rootView, id);
      if (rlAvg == null) {
        break missingId;
      }

      id = 2131430755;
      TextView rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // These five consecutive ids are the ones LayoutBarChartGlucoseBinding.bind reads into
      // txt200 through txtThreeFive; here they fill txt177 through txtFifty.
      id = 2131430831;
      ThinTextView txt177 = ViewBindings.findChildViewById(rootView, id);
      if (txt177 == null) {
        break missingId;
      }

      id = 2131430832;
      ThinTextView txt208 = ViewBindings.findChildViewById(rootView, id);
      if (txt208 == null) {
        break missingId;
      }

      id = 2131430833;
      ThinTextView txt219 = ViewBindings.findChildViewById(rootView, id);
      if (txt219 == null) {
        break missingId;
      }

      id = 2131430834;
      ThinTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = 2131430835;
      ThinTextView txtFifty = ViewBindings.findChildViewById(rootView, id);
      if (txtFifty == null) {
        break missingId;
      }

      // txtStatus and txtStatusLl use the same ids that LayoutBarChartGlucoseBinding binds as
      // txtYesterday and txtYesterdayLl, with the same view types.
      id = 2131430959;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = 2131431249;
      LinearLayout txtStatusLl = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusLl == null) {
        break missingId;
      }

      // Runs only once every checked lookup has succeeded; these calls leave id untouched, so the
      // error message cannot name any of these fourteen children.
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
      // Arguments follow the constructor's parameter order exactly; rootView is cast to
      // ConstraintLayout here, after all checks, so a differently typed root raises
      // ClassCastException.
      return new LayoutBarChartRateBinding(txtStatusLl, rlTitle, txtStatus, imgInfo,
          imgMoreInside, imgShare, (ConstraintLayout) rootView, recyclerView, rlAvg, txt177,
          txt208, txt219, txt3, txtFifty, barList, footerLayout, metricFive, metricFour, metricOne, metricThree, metricTwo, container, arrowContainer, leftArrow, rightArrow, dateText, valueText, statusText);
    }
    // Converts the failing id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
