/*
 * Gives typed, final access to the views of one inflated screen whose root is a RelativeLayout.
 * inflate builds the tree from a fixed layout resource and hands the root to bind. bind requires
 * ten child ids in a fixed order, throws for the first one missing, and otherwise calls the
 * constructor. Three of those required views are checked but not kept, and seven further views are
 * fetched by R.id name without any check.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.health.sleeptracker.R;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPressureHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout as cast by bind; the same object is also stored in rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * addRecord through rightText each come from a required lookup; bind throws before construction
   * if any is missing.
   */
  @NonNull
  public final FrameLayout addRecord;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final LinearLayout dataUnit;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final ThinTextView rightText;

  /**
   * bodyLayout and the fields after it are filled by unchecked lookups by R.id constant, so their
   * absence does not raise the missing-id exception.
   */
  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as TextView even though rightText is a ThinTextView, so any TextView subclass under
   * R.id.thinTextView is accepted.
   */
  @NonNull
  public final TextView thinTextView;

  /**
   * Arguments are assigned by name, but bind passes them by position. Several share a type (three
   * LinearLayout, three ConstraintLayout, two FrameLayout, two RecyclerView, two
   * AppCompatImageView), so a reordered parameter list can compile and bind the wrong views.
   */
  public ActivityPressureHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout addRecord, @NonNull AppCompatImageView back,
      @NonNull LinearLayout dataLayout, @NonNull LinearLayout dataUnit,
      @NonNull LinearLayout dateLayout, @NonNull RecyclerView historyRecyclerView,
      @NonNull ThinTextView rightText, @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rootLayout, @NonNull TextView thinTextView) {
    this.rootView = rootView;
    this.thinTextView = thinTextView;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.frameLayout = frameLayout;
    this.footerLayout = footerLayout;
    this.bodyLayout = bodyLayout;
    this.addRecord = addRecord;
    this.back = back;
    this.dataLayout = dataLayout;
    this.dataUnit = dataUnit;
    this.dateLayout = dateLayout;
    this.historyRecyclerView = historyRecyclerView;
    this.rightText = rightText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout params, and
    // attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(2131624047, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureHistoryBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed check breaks out here to the throw below, with id set to the missing value.
    missingId: {
      id = 2131428410;
      FrameLayout addRecord = ViewBindings.findChildViewById(rootView, id);
      if (addRecord == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131429296;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = 2131429378;
      LinearLayout dataUnit = ViewBindings.findChildViewById(rootView, id);
      if (dataUnit == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = 2131430023;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = 2131430701;
      // pressureUnit, title and typeSelectEmpty are held only long enough to test for null; none
      // of them reaches the constructor.
      BoldTextView pressureUnit = ViewBindings.findChildViewById(rootView, id);
      if (pressureUnit == null) {
        break missingId;
      }

      id = 2131430995;
      ThinTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131431006;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131431154;
      // The assignment to EmptyView adds a checked cast, so a different view class under this id
      // throws ClassCastException rather than the missing-id exception.
      EmptyView typeSelectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (typeSelectEmpty == null) {
        break missingId;
      }

      // Looked up only after all ten required checks have passed.
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, R.id.bodyLayout);
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, R.id.footerLayout);
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, R.id.headerLayout);
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      TextView thinTextView = ViewBindings.findChildViewById(rootView, R.id.thinTextView);
      // The root is cast to RelativeLayout for both rootView and rootLayout; a root of another
      // class throws ClassCastException.
      return new ActivityPressureHistoryBinding((RelativeLayout) rootView, addRecord, back,
          dataLayout, dataUnit, dateLayout, historyRecyclerView, rightText, bodyLayout, footerLayout, frameLayout, headerLayout, imageView, recyclerView, (RelativeLayout) rootView, thinTextView);
    }
    // getResourceName resolves id to its resource name for the message and throws
    // Resources.NotFoundException if no resource has that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
