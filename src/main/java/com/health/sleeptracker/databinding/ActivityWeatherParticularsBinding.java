/*
 * Collects typed references to the views of a screen layout rooted in a ConstraintLayout. These
 * include a scroll view, a recycler view, a news view, a line chart, a weather view, a refresh
 * layout and an included placeholder layout that gets its own binding. Both inflate overloads
 * inflate the layout and hand the new root to bind. bind resolves each child by id in a fixed
 * order and constructs the binding only when every checked lookup has succeeded. The root is
 * stored as rootView, constraintLayoutOne and rootLayout, so those three fields refer to one view
 * object, and some ids are checked for presence without their views being kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.news.widget.NewsView;
import com.health.sleeptracker.ui.weather.widget.WeatherView;
import com.health.sleeptracker.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.health.sleeptracker.ui.weather.widget.WeatherLineChartView;

public final class ActivityWeatherParticularsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final LinearLayout linearLayoutOne;

  @NonNull
  public final ConstraintLayout constraintLayoutThree;

  @NonNull
  public final LinearLayout linearLayoutTwo;

  @NonNull
  public final LinearLayout linearLayoutThree;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout constraintLayoutFour;

  @NonNull
  public final TextView textViewOne;

  @NonNull
  public final AppCompatTextView appTextViewOne;

  @NonNull
  public final AppCompatTextView appTextViewTwo;

  @NonNull
  public final AppCompatTextView appTextViewThree;

  @NonNull
  public final AppCompatTextView appTextViewFour;

  @NonNull
  public final TextView textViewTwo;

  @NonNull
  public final TextView textViewThree;

  @NonNull
  public final TextView textViewFour;

  @NonNull
  public final AppCompatTextView appTextViewFive;

  @NonNull
  public final AppCompatTextView appTextViewSix;

  @NonNull
  public final TextView textViewFive;

  /**
   * Binding of an included layout, not a plain view; the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutNative9PlaceholderBinding placeholderBinding;

  @NonNull
  public final NewsView newsView;

  @NonNull
  public final WeatherLineChartView lineChartView;

  @NonNull
  public final WeatherView itemWeatherHome;

  /**
   * Filled from the same cast root as rootView, so this field, rootView and constraintLayoutOne
   * all refer to one view object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;


  /**
   * Declared as plain View, so code that needs a more specific type must cast it.
   */
  @NonNull

  public final View layoutWeekly;



  @NonNull


  public final SmartRefreshLayout smartReFresh;

  /**
   * Copies references only. Many parameters share a type, so a swapped argument in bind's call
   * would compile and silently store the wrong view; the two parameter lists must stay aligned.
   */
  public ActivityWeatherParticularsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout relativeLayout, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout constraintLayoutTwo, @NonNull View viewOne, @NonNull View viewTwo,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull AppCompatImageView imageViewThree, @NonNull AppCompatImageView imageViewFour,
      @NonNull LinearLayout linearLayoutOne, @NonNull ConstraintLayout constraintLayoutThree,
      @NonNull LinearLayout linearLayoutTwo, @NonNull LinearLayout linearLayoutThree,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout constraintLayoutFour, @NonNull TextView textViewOne,
      @NonNull AppCompatTextView appTextViewOne, @NonNull AppCompatTextView appTextViewTwo,
      @NonNull AppCompatTextView appTextViewThree, @NonNull AppCompatTextView appTextViewFour,
      @NonNull TextView textViewTwo, @NonNull TextView textViewThree, @NonNull TextView textViewFour,
      @NonNull AppCompatTextView appTextViewFive, @NonNull AppCompatTextView appTextViewSix,
      @NonNull TextView textViewFive, @NonNull LayoutNative9PlaceholderBinding placeholderBinding,
      @NonNull NewsView newsView, @NonNull WeatherLineChartView lineChartView, @NonNull WeatherView itemWeatherHome, @NonNull ConstraintLayout rootLayout, @NonNull View layoutWeekly, @NonNull SmartRefreshLayout smartReFresh) {
    this.rootView = rootView;
    this.smartReFresh = smartReFresh;
    this.layoutWeekly = layoutWeekly;
    this.rootLayout = rootLayout;
    this.itemWeatherHome = itemWeatherHome;
    this.relativeLayout = relativeLayout;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.linearLayoutOne = linearLayoutOne;
    this.constraintLayoutThree = constraintLayoutThree;
    this.linearLayoutTwo = linearLayoutTwo;
    this.linearLayoutThree = linearLayoutThree;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.constraintLayoutFour = constraintLayoutFour;
    this.textViewOne = textViewOne;
    this.appTextViewOne = appTextViewOne;
    this.appTextViewTwo = appTextViewTwo;
    this.appTextViewThree = appTextViewThree;
    this.appTextViewFour = appTextViewFour;
    this.textViewTwo = textViewTwo;
    this.textViewThree = textViewThree;
    this.textViewFour = textViewFour;
    this.appTextViewFive = appTextViewFive;
    this.appTextViewSix = appTextViewSix;
    this.textViewFive = textViewFive;
    this.placeholderBinding = placeholderBinding;
    this.newsView = newsView;
    this.lineChartView = lineChartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout root, which is also the object held by constraintLayoutOne and
    // rootLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherParticularsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here. Attaching is done by hand so that
    // bind always gets the inflated root, never the parent.
    View root = inflater.inflate(2131624096, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherParticularsBinding bind(@NonNull View rootView) {
    int id;
    // Every checked step writes its id first, so breaking out of this block leaves id on the first
    // missing view in this order, and that is the id the exception names.
    missingId: {
      id = 2131427895;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // No lookup happens here: the root itself serves as this view, so this step cannot fail
      // because a view is absent. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout constraintLayoutOne = (ConstraintLayout) rootView;

      id = 2131428173;
      // Unlike constraintLayoutOne, this and the later ConstraintLayout references are separate
      // children found by id.
      ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = 2131428272;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131428273;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131429003;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = 2131429042;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = 2131429043;
      // Checked for presence only. A missing view aborts the bind, but the reference is not passed
      // to the constructor.
      AppCompatImageView requiredImageView = ViewBindings.findChildViewById(rootView, id);
      if (requiredImageView == null) {
        break missingId;
      }

      id = 2131429167;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = 2131429186;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = 2131429457;
      LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = 2131429459;
      ConstraintLayout constraintLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutThree == null) {
        break missingId;
      }

      id = 2131429460;
      LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = 2131429463;
      // Like requiredImageView, this view must exist but is not kept in the binding.
      LinearLayout requiredLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (requiredLinearLayout == null) {
        break missingId;
      }

      id = 2131429464;
      LinearLayout linearLayoutThree = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutThree == null) {
        break missingId;
      }

      id = 2131429870;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131430034;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430110;
      // The two Space views are also only required to exist; neither is stored.
      Space spaceOne = ViewBindings.findChildViewById(rootView, id);
      if (spaceOne == null) {
        break missingId;
      }

      id = 2131430111;
      Space spaceTwo = ViewBindings.findChildViewById(rootView, id);
      if (spaceTwo == null) {
        break missingId;
      }

      id = 2131430225;
      ConstraintLayout constraintLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutFour == null) {
        break missingId;
      }

      id = 2131430703;
      TextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = 2131430749;
      AppCompatTextView appTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewOne == null) {
        break missingId;
      }

      id = 2131430750;
      AppCompatTextView appTextViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewTwo == null) {
        break missingId;
      }

      id = 2131430751;
      AppCompatTextView appTextViewThree = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewThree == null) {
        break missingId;
      }

      id = 2131430752;
      AppCompatTextView appTextViewFour = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewFour == null) {
        break missingId;
      }

      id = 2131430813;
      // Presence check only, as with the other required locals.
      AppCompatTextView requiredTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredTextView == null) {
        break missingId;
      }

      id = 2131430814;
      TextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = 2131430844;
      TextView textViewThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewThree == null) {
        break missingId;
      }

      id = 2131430983;
      TextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = 2131431010;
      AppCompatTextView appTextViewFive = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewFive == null) {
        break missingId;
      }

      id = 2131431011;
      AppCompatTextView appTextViewSix = ViewBindings.findChildViewById(rootView, id);
      if (appTextViewSix == null) {
        break missingId;
      }

      id = 2131431050;
      TextView textViewFive = ViewBindings.findChildViewById(rootView, id);
      if (textViewFive == null) {
        break missingId;
      }

      id = 2131431130;
      View placeholderBinding = ViewBindings.findChildViewById(rootView, id);
      if (placeholderBinding == null) {
        break missingId;
      }
      // The included layout's root is found like any other child and then handed to that layout's
      // own bind, which wraps it in a typed binding. A missing root breaks out before that call.
      LayoutNative9PlaceholderBinding binding_placeholderBinding = LayoutNative9PlaceholderBinding.bind(placeholderBinding);

      id = 2131431197;
      NewsView newsView = ViewBindings.findChildViewById(rootView, id);
      if (newsView == null) {
        break missingId;
      }

      id = 2131431273;
      WeatherLineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      // Unlike the steps above, these three lookups use R.id constants, do not set id and have no
      // null check. If one of these views is absent, the missing-id exception is not raised.
      WeatherView itemWeatherHome = ViewBindings.findChildViewById(rootView, R.id.itemWeatherHome);
      View layoutWeekly = ViewBindings.findChildViewById(rootView, R.id.layoutWeekly);
      SmartRefreshLayout smartReFresh = ViewBindings.findChildViewById(rootView, R.id.smartReFresh);
      // The cast root is passed twice, as rootView and as rootLayout, and constraintLayoutOne is
      // the same object. The argument order must match the constructor's parameter order.
      return new ActivityWeatherParticularsBinding((ConstraintLayout) rootView, relativeLayout,
          constraintLayoutOne, constraintLayoutTwo, viewOne, viewTwo, imageViewOne, imageViewTwo,
          imageViewThree, imageViewFour, linearLayoutOne, constraintLayoutThree, linearLayoutTwo,
          linearLayoutThree, scrollView, recyclerView, constraintLayoutFour, textViewOne,
          appTextViewOne, appTextViewTwo, appTextViewThree, appTextViewFour, textViewTwo,
          textViewThree, textViewFour, appTextViewFive, appTextViewSix, textViewFive,
          binding_placeholderBinding, newsView, lineChartView, itemWeatherHome, (ConstraintLayout) rootView, layoutWeekly, smartReFresh);
    }
    // Reached only through a break; getResourceName converts the stored integer to the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
