/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout, including two
 * views that are themselves wrapped in nested bindings of LayoutNative1PlaceholderBinding. The
 * inflate overloads build the tree from a fixed layout resource and pass its root to bind. bind
 * resolves each required child in a fixed order, wraps the two placeholder views in their own
 * bindings and then calls the constructor once. If any required child is missing, bind stops and
 * throws an exception that carries that id's resource name. Every reference is final, so an
 * instance always reflects the one tree it was bound to.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import android.widget.TextView;
import com.ui.basers.widget.BoldTextView;

/**
 * The public constructor only stores what it is given; bind is the path that verifies every view
 * before construction.
 */
public final class ActivityBreatheReadyBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgSetting;

  /**
   * Typed as a plain ImageView, unlike the AppCompatImageView fields around it, so only ImageView
   * methods are reachable through it without a cast.
   */
  @NonNull
  public final ImageView imgStart;

  /**
   * A ShapeableImageView, so shape and corner styling from the Material library can be applied
   * through this reference.
   */
  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final BoldTextView tvP1;

  @NonNull
  public final BoldTextView tvP2;

  @NonNull
  public final BoldTextView tvP3;

  /**
   * Holds a nested binding built from the placeholder view rather than the view itself, so the
   * placeholder's contents are reached through this object.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding vNativePlaceholder;

  /**
   * This field and the ones after it are resolved with R.id constants in bind, while the fields
   * declared before come from literal resource ids.
   */
  @NonNull
  public final ConstraintLayout cslLayout;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView5;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * A second nested binding of the same type, built in bind from the view found under a different
   * id than vNativePlaceholder.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding nativePlaceholder;

  @NonNull
  public final AppCompatImageView shapeImage;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * Takes 26 arguments, many of the same type (for example tvP1, tvP2 and tvP3 are all
   * BoldTextView), so the order must match the call in bind exactly or views end up in the wrong
   * fields without any compile error.
   */
  public ActivityBreatheReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgSetting,
      @NonNull ImageView imgStart, @NonNull ShapeableImageView iv1,
      @NonNull AppCompatImageView ivAction, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layout2, @NonNull BoldTextView tvAction, @NonNull BoldTextView tvP1,
      @NonNull BoldTextView tvP2, @NonNull BoldTextView tvP3,
      @NonNull LayoutNative1PlaceholderBinding vNativePlaceholder, @NonNull ConstraintLayout cslLayout, @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView5, @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2, @NonNull LayoutNative1PlaceholderBinding nativePlaceholder, @NonNull AppCompatImageView shapeImage, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.textView4 = textView4;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.shapeImage = shapeImage;
    this.nativePlaceholder = nativePlaceholder;
    this.linearLayout2 = linearLayout2;
    this.linearLayout1 = linearLayout1;
    this.imageView5 = imageView5;
    this.imageView3 = imageView3;
    this.imageView2 = imageView2;
    this.imageView1 = imageView1;
    this.cslLayout = cslLayout;
    this.imgBack = imgBack;
    this.imgSetting = imgSetting;
    this.imgStart = imgStart;
    this.iv1 = iv1;
    this.ivAction = ivAction;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvAction = tvAction;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.vNativePlaceholder = vNativePlaceholder;
  }

  /**
   * Returns the stored root so the full inflated tree can be attached or shown through a single
   * view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so root layout parameters from the XML are dropped and the caller
   * attaches the view itself.
   */
  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching is done separately below, and bind always receives the layout's own root.
    View root = inflater.inflate(2131624002, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent this call would
    // throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheReadyBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so when a break leaves the labelled block
    // it identifies exactly which view was absent.
    int id;
    missingId: {
      id = 2131429007;
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one in the sequence.
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = 2131429011;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = 2131429026;
      // findChildViewById casts its result to the variable's type, so a view of another class
      // under this id fails with ClassCastException here instead of being reported as missing.
      ShapeableImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = 2131429056;
      ShapeableImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = 2131429057;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = 2131429058;
      AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = 2131429144;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = 2131429307;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131429322;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131429366;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131430724;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = 2131430776;
      BoldTextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = 2131430943;
      BoldTextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = 2131430956;
      BoldTextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = 2131431130;
      // Looked up as a plain View because only its binding is kept; the nested bind runs after the
      // null check, so it never receives null.
      View vNativePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vNativePlaceholder == null) {
        break missingId;
      }
      // The nested bind runs inside the labelled block, so any exception it throws leaves this
      // method directly rather than through the missing-id message below.
      LayoutNative1PlaceholderBinding binding_vNativePlaceholder = LayoutNative1PlaceholderBinding.bind(vNativePlaceholder);

      // From here on every lookup uses an R.id constant, but each result still goes through the
      // same null check and break.
      id = R.id.cslLayout;
      ConstraintLayout cslLayout = ViewBindings.findChildViewById(rootView, id);
      if (cslLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nativePlaceholder;
      // Same pattern as the earlier placeholder: find the view, check it, then wrap it in
      // LayoutNative1PlaceholderBinding before it is stored.
      View nativePlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholderView == null) {
        break missingId;
      }
      LayoutNative1PlaceholderBinding nativePlaceholder = LayoutNative1PlaceholderBinding.bind(nativePlaceholderView);

      id = R.id.shapeImage;
      AppCompatImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }
      // Reached only after every lookup above succeeded; the cast requires a ConstraintLayout root
      // and throws ClassCastException for any other root type.
      return new ActivityBreatheReadyBinding((ConstraintLayout) rootView, imgBack, imgSetting,
          imgStart, iv1, ivAction, layout1, layout2, tvAction, tvP1, tvP2, tvP3,
          binding_vNativePlaceholder, cslLayout, imageView1, imageView2, imageView3, imageView5, linearLayout1, linearLayout2, nativePlaceholder, shapeImage, textView1, textView2, textView3, textView4);
    }
    // Converts the numeric id left by the failed lookup into its resource name so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
