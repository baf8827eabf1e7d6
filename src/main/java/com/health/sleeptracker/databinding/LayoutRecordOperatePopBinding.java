/*
 * Binds the record operation pop-up layout: a LinearLayout root with an image, two divider views
 * and five LinearLayoutCompat rows. bind resolves all eight children, maps the pop-prefixed ids
 * onto the first to fifth layout fields, and throws naming the first absent id. Field order,
 * constructor parameter order and lookup order all differ, so a change has to match the
 * constructor arguments by position.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutRecordOperatePopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final LinearLayoutCompat fifthLayout;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat fourthLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final LinearLayoutCompat thirdLayout;

  /**
   * Parameters run imageView, the two dividers, then layouts first to fifth, which is not the
   * field order; bind passes its locals in exactly this order.
   */
  public LayoutRecordOperatePopBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull View firstDivider,
      @NonNull View secondDivider, @NonNull LinearLayoutCompat firstLayout,
      @NonNull LinearLayoutCompat secondLayout, @NonNull LinearLayoutCompat thirdLayout,
      @NonNull LinearLayoutCompat fourthLayout, @NonNull LinearLayoutCompat fifthLayout) {
    this.rootView = rootView;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.fifthLayout = fifthLayout;
    this.firstLayout = firstLayout;
    this.fourthLayout = fourthLayout;
    this.imageView = imageView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordOperatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordOperatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a true attachToParent
    // then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_record_operate_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordOperatePopBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The image is checked first, so a layout missing both the image and any row reports the
      // image's id.
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // Ids carry a pop prefix that the fields lack: popFirstLayout fills firstLayout, and so on
      // up to popFifthLayout, which fills fifthLayout.
      id = R.id.popFirstLayout;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.popSecondLayout;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.popThirdLayout;
      LinearLayoutCompat thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.popFourthLayout;
      LinearLayoutCompat fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = R.id.popFifthLayout;
      LinearLayoutCompat fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root of another type throws
      // ClassCastException here.
      return new LayoutRecordOperatePopBinding((LinearLayout) rootView, imageView, firstDivider,
          secondDivider, firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout);
    }
    // The block stops at the first null, so a layout missing both popThirdLayout and
    // popFifthLayout reports only popThirdLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
