/*
 * Binds the activity_record_tag_and_content_2 layout and exposes the root plus twenty other
 * references, among them a text input, three icons, a tag list, a keyboard-aware layout, a scroll
 * view and a row of text views. The inflate overloads create the tree and delegate to bind. bind
 * looks up twenty-two child ids in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The root is cast early and passed to the constructor twice, so two
 * fields refer to the same view. Several of the looked-up views are required but not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.AsParentNestedScrollView;
import com.health.sleeptracker.ui.widget.keyboard.KeyboardConstraintLayout;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRecordTagAndContent2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the constrain_header id.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Always the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final KeyboardConstraintLayout keyboardLayout;

  @NonNull
  public final RecyclerView tagList;

  /**
   * Bound from the scroll_content id.
   */
  @NonNull
  public final AsParentNestedScrollView scrollView;

  /**
   * Bound from the btn_action id, which bind requires to be a BoldTextView.
   */
  @NonNull
  public final BoldTextView titleText;

  /**
   * Bound from the text_2 id, which must hold a Space.
   */
  @NonNull
  public final Space spacer;

  /**
   * Bound from the toolbar id, which must hold a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  public ActivityRecordTagAndContent2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull AppCompatEditText inputEdit, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull KeyboardConstraintLayout keyboardLayout, @NonNull RecyclerView tagList,
      @NonNull AsParentNestedScrollView scrollView, @NonNull BoldTextView titleText,
      @NonNull Space spacer, @NonNull ConstraintLayout bottomLayout, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
      @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textSeven,
      @NonNull TextView textEight) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.inputEdit = inputEdit;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.keyboardLayout = keyboardLayout;
    this.tagList = tagList;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.spacer = spacer;
    this.bottomLayout = bottomLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root that bind expects; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.activity_record_tag_and_content_2, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTagAndContent2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried,
    // skipping the return so that only a missing view reaches the throw.
    missingId: {
      id = R.id.constrain_header;
      RelativeLayout constrainHeader = ViewBindings.findChildViewById(rootView, id);
      if (constrainHeader == null) {
        break missingId;
      }

      // The root layout is bound both as the root and as the main layout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // content_constrain and content_container are required though neither is kept. Because the
      // root cast comes before them, a root that is not a ConstraintLayout throws
      // ClassCastException as soon as constrain_header is found, before these checks run.
      id = R.id.content_constrain;
      ConstraintLayout contentConstrain = ViewBindings.findChildViewById(rootView, id);
      if (contentConstrain == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // edt_ becomes inputEdit, and ic_1 to ic_3 become iconOne to iconThree in that order.
      id = R.id.edt_;
      AppCompatEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.ic_1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic_2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic_3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      KeyboardConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.list_tag;
      RecyclerView listTag = ViewBindings.findChildViewById(rootView, id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      AsParentNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.btn_action;
      BoldTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      Space text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolBarTwo = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTwo == null) {
        break missingId;
      }

      // tv_ through tv_9 are each looked up and required, so a layout lacking any of these nine
      // ids fails bind here.
      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly: many share a type such
      // as TextView or ConstraintLayout, so a swap would still compile and silently bind the wrong
      // view.
      return new ActivityRecordTagAndContent2Binding(mainLayout, constrainHeader,
          mainLayout, edt, ic1, ic2, ic3, keyboardLayout, listTag, scrollView, text1, text2,
          toolBarTwo, tv, tv2, tv3, tv4, tv6, tv7, tv8, tv9);
    }
    // Example: a layout without ic_2 stops at that lookup with id equal to R.id.ic_2, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
