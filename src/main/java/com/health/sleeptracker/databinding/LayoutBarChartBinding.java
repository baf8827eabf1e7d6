/*
 * Exposes an inflated ConstraintLayout-rooted layout through final fields: the root plus twenty
 * distinct descendants, with tipLayout pointing at the same object as container. inflate creates
 * the tree from a fixed layout resource and hands it to bind; callers that already have the view
 * can call bind directly. bind walks a fixed list of ids, first numeric literals and then R.id
 * constants, and returns a binding only if every one resolves; the first unresolved id is turned
 * into its resource name and thrown inside a NullPointerException.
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
import com.ui.basers.widget.ThinTextView;

public final class LayoutBarChartBinding implements ViewBinding {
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
  public final BoldTextView txt1;

  @NonNull
  public final ThinTextView txt182;

  @NonNull
  public final ThinTextView txt202;

  @NonNull
  public final ThinTextView txt223;

  @NonNull
  public final ThinTextView txt5;

  @NonNull
  public final ThinTextView txtFifty;

  @NonNull
  public final BoldTextView txtForty;

  /**
   * Typed as LinearLayout, so only layout and View methods apply to it directly.
   */
  @NonNull
  public final LinearLayout txtRate;

  @NonNull
  public final ConstraintLayout footerLayout;


  @NonNull

  public final ConstraintLayout container;



  @NonNull


  public final AppCompatImageView leftArrow;




  @NonNull



  public final AppCompatImageView rightArrow;





  @NonNull




  public final TextView dateText;






  @NonNull





  public final TextView systolicText;







  @NonNull






  public final TextView diastoleText;








  /** The same view as container. */







  @NonNull







  public final ConstraintLayout tipLayout;

  /**
   * bind passes its locals positionally, and the list holds five AppCompatImageView, five
   * ThinTextView, four TextView and three ConstraintLayout parameters, so reordering either side
   * can compile while binding the wrong views.
   */
  public LayoutBarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgInfo, @NonNull AppCompatImageView imgMoreInside,
      @NonNull AppCompatImageView imgShare,
      @NonNull RecyclerView recyclerView, @NonNull TextView rlTitle, @NonNull BoldTextView txt1,
      @NonNull ThinTextView txt182, @NonNull ThinTextView txt202, @NonNull ThinTextView txt223,
      @NonNull ThinTextView txt5, @NonNull ThinTextView txtFifty, @NonNull BoldTextView txtForty,
      @NonNull LinearLayout txtRate, @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout container, @NonNull AppCompatImageView leftArrow, @NonNull AppCompatImageView rightArrow, @NonNull TextView dateText, @NonNull TextView systolicText, @NonNull TextView diastoleText) {
    this.rootView = rootView;
    this.diastoleText = diastoleText;
    this.systolicText = systolicText;
    this.dateText = dateText;
    this.rightArrow = rightArrow;
    this.leftArrow = leftArrow;
    this.container = container;
    // this.container can be read here only because it was assigned on the line above; Java rejects
    // reading a blank final field before that, which fixes the order of these two assignments.
    this.tipLayout = this.container;
    this.footerLayout = footerLayout;
    this.imgInfo = imgInfo;
    this.imgMoreInside = imgMoreInside;
    this.imgShare = imgShare;
    this.recyclerView = recyclerView;
    this.rlTitle = rlTitle;
    this.txt1 = txt1;
    this.txt182 = txt182;
    this.txt202 = txt202;
    this.txt223 = txt223;
    this.txt5 = txt5;
    this.txtFifty = txtFifty;
    this.txtForty = txtForty;
    this.txtRate = txtRate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent; the
    // manual addView then attaches it, which needs parent to be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(2131624798, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarChartBinding bind(@NonNull View rootView) {
    // Updated before every checked lookup so that, after a break, it names the lookup that failed;
    // for example a missing imgShare leaves id at imgShare's value even though imgInfo and
    // imgMoreInside were found.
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

      id = 2131430770;
      BoldTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = 2131430831;
      ThinTextView txt182 = ViewBindings.findChildViewById(rootView, id);
      if (txt182 == null) {
        break missingId;
      }

      id = 2131430832;
      ThinTextView txt202 = ViewBindings.findChildViewById(rootView, id);
      if (txt202 == null) {
        break missingId;
      }

      id = 2131430833;
      ThinTextView txt223 = ViewBindings.findChildViewById(rootView, id);
      if (txt223 == null) {
        break missingId;
      }

      id = 2131430834;
      ThinTextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = 2131430835;
      ThinTextView txtFifty = ViewBindings.findChildViewById(rootView, id);
      if (txtFifty == null) {
        break missingId;
      }

      id = 2131430987;
      BoldTextView txtForty = ViewBindings.findChildViewById(rootView, id);
      if (txtForty == null) {
        break missingId;
      }

      id = 2131431249;
      LinearLayout txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      // The remaining lookups use R.id constants but follow the same rule: a null result breaks
      // out and the exception reports this id.
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The view resolved here becomes both container and tipLayout once the constructor runs.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      AppCompatImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      AppCompatImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.systolicText;
      TextView systolicText = ViewBindings.findChildViewById(rootView, id);
      if (systolicText == null) {
        break missingId;
      }

      id = R.id.diastoleText;
      TextView diastoleText = ViewBindings.findChildViewById(rootView, id);
      if (diastoleText == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new LayoutBarChartBinding((ConstraintLayout) rootView, imgInfo, imgMoreInside,
          imgShare, recyclerView, rlTitle, txt1, txt182, txt202, txt223, txt5, txtFifty,
          txtForty, txtRate, footerLayout, container, leftArrow, rightArrow, dateText, systolicText, diastoleText);
    }
    // getResourceName converts the numeric id into its package:type/entry name, so the message is
    // readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
