/*
 * Binds activity_subscribe, whose root is a NestedScrollView. Either inflate overload builds the
 * view tree and calls bind. bind resolves fourteen child views by id in a fixed order and stops at
 * the first one that is absent, throwing a NullPointerException that names its resource. Thirteen
 * of the found views go to the constructor by position, under local names that differ from the
 * fields. The root is passed twice, as rootView and rootScrollView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivitySubscribeBinding implements ViewBinding {

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final RelativeLayout firstRelative;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from the RelativeLayout bind finds under the local name nestedScrollView; it is not a
   * scroll view.
   */
  @NonNull
  public final RelativeLayout secondRelative;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ThinTextView footerText;

  @NonNull
  public final ThinTextView priceText;

  @NonNull
  public final ThinTextView descText;

  /**
   * Both this and rootView come from casting the same root, so they always refer to one object.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Parameter order differs from field order, and three parameters share ThinTextView as their
   * type, so a swap among them in bind still compiles but binds the wrong text views.
   */
  public ActivitySubscribeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView backImage,
      @NonNull AppCompatImageView closeImage, @NonNull LinearLayout firstLayout,
      @NonNull LinearLayout secondLayout, @NonNull RelativeLayout firstRelative,
      @NonNull RelativeLayout secondRelative, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView titleText, @NonNull ThinTextView priceText,
      @NonNull ThinTextView descText, @NonNull TextView actionText,
      @NonNull ThinTextView footerText, @NonNull NestedScrollView rootScrollView) {
    this.rootView = rootView;
    this.rootScrollView = rootScrollView;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.closeImage = closeImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.firstRelative = firstRelative;
    this.secondRelative = secondRelative;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.descText = descText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent only for layout params, then added by hand;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131428155;
      // The local's declared type casts the found view, so a view of another type under this id
      // throws ClassCastException instead of the missing-view error.
      ConstraintLayout appMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appMessageLayout == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131429011;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131429177;
      // This ImageView is only checked for presence; a layout without it makes bind throw, though
      // no field keeps it.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131429346;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = 2131429385;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = 2131429971;
      RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = 2131429972;
      RelativeLayout nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131430015;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430907;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430908;
      ThinTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = 2131430909;
      ThinTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131430932;
      TextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = 2131430935;
      ThinTextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      // Position maps locals to fields: appMessageLayout to headerLayout, listLayout to
      // firstRelative, titleText1 to priceText, textView to descText, titleText2 to actionText,
      // titleText3 to footerText. A root that is not a NestedScrollView throws ClassCastException
      // here.
      // the scroll view the activity shows is the layout's root
      NestedScrollView rootScrollView = (NestedScrollView) rootView;
      // backImage and closeImage keep their names, ll01 and ll02 fill firstLayout and secondLayout
      // in that order, and recyclerView and titleText go to the fields of the same name.
      return new ActivitySubscribeBinding((NestedScrollView) rootView, appMessageLayout, backImage,
          closeImage, ll01, ll02, listLayout, nestedScrollView, recyclerView, titleText,
          titleText1, textView, titleText2, titleText3, rootScrollView);
    }
    // getResourceName turns the id kept from the last assignment into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
