/*
 * Binds the fragment_sleep_act layout, whose root is a CoordinatorLayout, to 41 typed view fields.
 * inflate loads the layout unattached, adds it to the parent if asked, and calls bind. bind checks
 * a chain of required ids in order and throws with the first missing id's resource name. Several
 * required views are checked but not kept, and a further set of ids is looked up after the chain
 * without changing the id reported in errors. Many fields take their names from their position in
 * the constructor rather than from their layout ids, so the id-to-field mapping must be read from
 * bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class FragmentSleepActBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout and rootLayout; bind passes the cast root in all three
   * positions.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Filled from R.id.llconstraintLayout1.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Not found by a child lookup: bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ShapeableImageView primaryImage;

  @NonNull
  public final ShapeableImageView secondaryImage;

  @NonNull
  public final LinearLayout slLinearLayout;

  @NonNull
  public final LinearLayout slLinearLayout2;

  /**
   * Filled from R.id.sl_linear_layout_4, not from an id ending in 3.
   */
  @NonNull
  public final LinearLayout slLinearLayout3;

  @NonNull
  public final RecyclerView slRecyclerView;

  /**
   * Filled from R.id.textView1.
   */
  @NonNull
  public final TextView textView;

  /**
   * Filled from R.id.textView1_1.
   */
  @NonNull
  public final ThinTextView thinTextView1;

  @NonNull
  public final TextView textView2;

  /**
   * Filled from R.id.textViewHour2_1.
   */
  @NonNull
  public final ThinTextView thinTextView2;

  @NonNull
  public final TextView textView3;

  /**
   * Filled from R.id.textView3_1, while R.id.textView4 goes to textView5.
   */
  @NonNull
  public final TextView textView4;

  /**
   * Filled from R.id.textView4 and typed as BoldTextView.
   */
  @NonNull
  public final BoldTextView textView5;

  /**
   * Filled from R.id.textView4_1.
   */
  @NonNull
  public final TextView textView6;

  /**
   * Filled from R.id.textView1_2.
   */
  @NonNull
  public final ThinTextView thinTextView3;

  /**
   * Filled from R.id.textView2_2.
   */
  @NonNull
  public final TextView textView7;

  /**
   * Filled from R.id.textView8; here the field name and the id match again.
   */
  @NonNull
  public final BoldTextView textView8;

  /**
   * Typed as a plain View because bind looks it up without a narrower widget type.
   */
  @NonNull
  public final View view;

  /**
   * From here to thirdThinText, each field is filled from an id with the same name as the field.
   * bind looks these ids up after its checked chain.
   */
  @NonNull
  public final AppCompatImageView appCompatImage;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstBoldText;

  @NonNull
  public final ConstraintLayout firstLinearLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView firstThinText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout lastRankLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the cast root again, so it is the same object as rootView and coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView secondBoldText;

  @NonNull
  public final ConstraintLayout secondLinearLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView secondThinText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final ConstraintLayout thirdLinearLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView thirdThinText;

  /**
   * Parameters follow the field declaration order, 41 in all. Many of them are plain TextView, so
   * two swapped arguments of the same type still compile, and the views would land in the wrong
   * fields without any error.
   */
  public FragmentSleepActBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView imageView,
      @NonNull ShapeableImageView primaryImage, @NonNull ShapeableImageView secondaryImage,
      @NonNull LinearLayout slLinearLayout, @NonNull LinearLayout slLinearLayout2,
      @NonNull LinearLayout slLinearLayout3, @NonNull RecyclerView slRecyclerView,
      @NonNull TextView textView, @NonNull ThinTextView thinTextView1, @NonNull TextView textView2,
      @NonNull ThinTextView thinTextView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull BoldTextView textView5, @NonNull TextView textView6,
      @NonNull ThinTextView thinTextView3, @NonNull TextView textView7,
      @NonNull BoldTextView textView8, @NonNull View view, @NonNull AppCompatImageView appCompatImage, @NonNull TextView fifthText, @NonNull TextView firstBoldText, @NonNull ConstraintLayout firstLinearLayout, @NonNull TextView firstText, @NonNull TextView firstThinText, @NonNull TextView fourthText, @NonNull ConstraintLayout lastRankLayout, @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rootLayout, @NonNull TextView secondBoldText, @NonNull ConstraintLayout secondLinearLayout, @NonNull TextView secondText, @NonNull TextView secondThinText, @NonNull TextView sixthText, @NonNull ConstraintLayout thirdLinearLayout, @NonNull TextView thirdText, @NonNull TextView thirdThinText) {
    this.rootView = rootView;
    this.thirdThinText = thirdThinText;
    this.thirdText = thirdText;
    this.thirdLinearLayout = thirdLinearLayout;
    this.sixthText = sixthText;
    this.secondThinText = secondThinText;
    this.secondText = secondText;
    this.secondLinearLayout = secondLinearLayout;
    this.secondBoldText = secondBoldText;
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.lastRankLayout = lastRankLayout;
    this.fourthText = fourthText;
    this.firstThinText = firstThinText;
    this.firstText = firstText;
    this.firstLinearLayout = firstLinearLayout;
    this.firstBoldText = firstBoldText;
    this.fifthText = fifthText;
    this.appCompatImage = appCompatImage;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.primaryImage = primaryImage;
    this.secondaryImage = secondaryImage;
    this.slLinearLayout = slLinearLayout;
    this.slLinearLayout2 = slLinearLayout2;
    this.slLinearLayout3 = slLinearLayout3;
    this.slRecyclerView = slRecyclerView;
    this.textView = textView;
    this.thinTextView1 = thinTextView1;
    this.textView2 = textView2;
    this.thinTextView2 = thinTextView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.thinTextView3 = thinTextView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepActBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attach, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sleep_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepActBinding bind(@NonNull View rootView) {
    int id;
    // Each checked lookup stores its id in id first, so a break leaves the failing id for the
    // exception at the end. The checks run in the order written, so the first missing id decides
    // the message.
    missingId: {
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The view at llconstraintLayout1 becomes the constraintLayout field.
      id = R.id.llconstraintLayout1;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Must exist but is not kept. The same holds for primaryIconImage, primaryImage2,
      // secondaryIconImage, secondaryIconImage2, iconImage and textView10 below: each can make
      // bind throw, but none reaches the constructor.
      id = R.id.llconstraintLayout2;
      ConstraintLayout llconstraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llconstraintLayout2 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here, before the lookups below. If linearLayout were absent, though,
      // the missing-view exception would be thrown first, since those checks run earlier.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primaryIconImage;
      AppCompatImageView primaryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryIconImage == null) {
        break missingId;
      }

      id = R.id.primaryImage;
      ShapeableImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.primaryImage2;
      ShapeableImageView primaryImage2 = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage2 == null) {
        break missingId;
      }

      id = R.id.secondaryIconImage;
      AppCompatImageView secondaryIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconImage == null) {
        break missingId;
      }

      id = R.id.secondaryIconImage2;
      AppCompatImageView secondaryIconImage2 = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIconImage2 == null) {
        break missingId;
      }

      id = R.id.secondaryImage;
      ShapeableImageView secondaryImage = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.sl_linear_layout;
      LinearLayout slLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (slLinearLayout == null) {
        break missingId;
      }

      id = R.id.sl_linear_layout_2;
      LinearLayout slLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (slLinearLayout2 == null) {
        break missingId;
      }

      // The sl_linear_layout_4 id fills the local and field named slLinearLayout3.
      id = R.id.sl_linear_layout_4;
      LinearLayout slLinearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (slLinearLayout3 == null) {
        break missingId;
      }

      id = R.id.sl_recycler_view;
      RecyclerView slRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (slRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type at this assignment, so a different
      // widget class at textView1_1 fails with ClassCastException rather than with the
      // missing-view message.
      id = R.id.textView1_1;
      ThinTextView textView1_1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1_1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textViewHour2_1;
      ThinTextView textViewHour2_1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour2_1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // From here the local names shift from the ids: textView3_1 fills textView4, textView4 fills
      // textView5, and textView4_1 fills textView6.
      id = R.id.textView3_1;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView4;
      BoldTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView4_1;
      TextView textView4_1 = ViewBindings.findChildViewById(rootView, id);
      if (textView4_1 == null) {
        break missingId;
      }

      // textView1_2 and textView2_2 are passed to the constructor as thinTextView3 and textView7.
      id = R.id.textView1_2;
      ThinTextView textView1_2 = ViewBindings.findChildViewById(rootView, id);
      if (textView1_2 == null) {
        break missingId;
      }

      id = R.id.textView2_2;
      TextView textViewHour2_2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour2_2 == null) {
        break missingId;
      }

      id = R.id.textView4_2;
      TextView textView4_2 = ViewBindings.findChildViewById(rootView, id);
      if (textView4_2 == null) {
        break missingId;
      }

      id = R.id.textView8;
      BoldTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // These lookups pass their ids directly and never assign id. As a result, the exception
      // below can only ever name one of the ids from the checked chain above.
      AppCompatImageView appCompatImage = ViewBindings.findChildViewById(rootView, R.id.appCompatImage);
      TextView fifthText = ViewBindings.findChildViewById(rootView, R.id.fifthText);
      TextView firstBoldText = ViewBindings.findChildViewById(rootView, R.id.firstBoldText);
      ConstraintLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, R.id.firstLinearLayout);
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      TextView firstThinText = ViewBindings.findChildViewById(rootView, R.id.firstThinText);
      TextView fourthText = ViewBindings.findChildViewById(rootView, R.id.fourthText);
      ConstraintLayout lastRankLayout = ViewBindings.findChildViewById(rootView, R.id.lastRankLayout);
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      TextView secondBoldText = ViewBindings.findChildViewById(rootView, R.id.secondBoldText);
      ConstraintLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, R.id.secondLinearLayout);
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      TextView secondThinText = ViewBindings.findChildViewById(rootView, R.id.secondThinText);
      TextView sixthText = ViewBindings.findChildViewById(rootView, R.id.sixthText);
      ConstraintLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, R.id.thirdLinearLayout);
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
      TextView thirdThinText = ViewBindings.findChildViewById(rootView, R.id.thirdThinText);
      // Argument positions carry the mapping from ids to fields. The cast root is passed first as
      // rootView, again as coordinatorLayout, and a third time as rootLayout.
      return new FragmentSleepActBinding(coordinatorLayout, linearLayout,
          constraintLayout, coordinatorLayout, imageView, primaryImage, secondaryImage,
          slLinearLayout, slLinearLayout2, slLinearLayout3, slRecyclerView, textView, textView1_1,
          textView2, textViewHour2_1, textView3, textView4, textView5, textView4_1, textView1_2,
          textViewHour2_2, textView8, view, appCompatImage, fifthText, firstBoldText, firstLinearLayout, firstText, firstThinText, fourthText, lastRankLayout, recyclerView, (CoordinatorLayout) rootView, secondBoldText, secondLinearLayout, secondText, secondThinText, sixthText, thirdLinearLayout, thirdText, thirdThinText);
    }
    // For example, if only R.id.view is missing, every earlier check passes and the message ends
    // with the package:id/view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
