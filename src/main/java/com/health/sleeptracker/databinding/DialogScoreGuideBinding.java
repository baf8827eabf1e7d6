/*
 * Binds a dialog layout with a ConstraintLayout root and exposes fourteen of its children: five
 * frame layouts, seven images and two text views. bind requires sixteen children and checks them
 * in a fixed order. A list container and a bottom tip are required but not kept. The first absent
 * child stops the checks, and its resource name goes into the thrown exception.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogScoreGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fr1;

  @NonNull
  public final FrameLayout fr2;

  @NonNull
  public final FrameLayout fr3;

  @NonNull
  public final FrameLayout fr4;

  @NonNull
  public final FrameLayout fr5;

  /**
   * The id bind uses for item1 is the literal that DialogRecognitionPerBinding looks up as
   * dialogIcon, so the two bindings depend on that same id.
   */
  @NonNull
  public final AppCompatImageView item1;

  @NonNull
  public final AppCompatImageView item2;

  @NonNull
  public final AppCompatImageView item3;

  @NonNull
  public final AppCompatImageView item4;

  @NonNull
  public final AppCompatImageView item5;

  @NonNull
  public final AppCompatImageView item6;

  @NonNull
  public final AppCompatImageView item7;

  /**
   * This tip2 is bound from a different id than the tip2 in DialogRecognitionPerBinding. The id
   * that binding uses for its tip2 is the one bottomTip uses here.
   */
  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tvContent;

  /**
   * Takes the root and the fourteen children in field declaration order, the same order bind uses.
   * No argument is checked, so direct callers must pass real, non-null views.
   */
  public DialogScoreGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fr1, @NonNull FrameLayout fr2, @NonNull FrameLayout fr3,
      @NonNull FrameLayout fr4, @NonNull FrameLayout fr5, @NonNull AppCompatImageView item1,
      @NonNull AppCompatImageView item2, @NonNull AppCompatImageView item3,
      @NonNull AppCompatImageView item4, @NonNull AppCompatImageView item5,
      @NonNull AppCompatImageView item6, @NonNull AppCompatImageView item7,
      @NonNull TextView tip2, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.fr1 = fr1;
    this.fr2 = fr2;
    this.fr3 = fr3;
    this.fr4 = fr4;
    this.fr5 = fr5;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.tip2 = tip2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root. The optional addView happens
    // before bind, so a bind that throws leaves the root already in the parent.
    View root = inflater.inflate(2131624506, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup first stores its id, and a null result breaks out of the labeled block past the
   * return. The id left over is therefore the missing one, and only the first missing view, in the
   * order written, is reported.
   */
  @NonNull
  public static DialogScoreGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428441;
      FrameLayout fr1 = ViewBindings.findChildViewById(rootView, id);
      if (fr1 == null) {
        break missingId;
      }

      id = 2131428442;
      FrameLayout fr2 = ViewBindings.findChildViewById(rootView, id);
      if (fr2 == null) {
        break missingId;
      }

      id = 2131428443;
      FrameLayout fr3 = ViewBindings.findChildViewById(rootView, id);
      if (fr3 == null) {
        break missingId;
      }

      id = 2131428444;
      FrameLayout fr4 = ViewBindings.findChildViewById(rootView, id);
      if (fr4 == null) {
        break missingId;
      }

      id = 2131428445;
      FrameLayout fr5 = ViewBindings.findChildViewById(rootView, id);
      if (fr5 == null) {
        break missingId;
      }

      id = 2131429031;
      AppCompatImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131429067;
      AppCompatImageView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131429150;
      AppCompatImageView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = 2131429151;
      AppCompatImageView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = 2131429152;
      AppCompatImageView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = 2131429153;
      AppCompatImageView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = 2131429154;
      AppCompatImageView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      // listContent has to be present but is never stored; a layout without it still makes bind
      // throw.
      id = 2131429370;
      ConstraintLayout listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = 2131430739;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = 2131430900;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // bottomTip is the last required view and is also dropped. If it is missing, all fifteen
      // earlier lookups have already passed.
      id = 2131431006;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen lookups succeed. If the root has
      // another type, a ClassCastException is thrown here rather than the missing-view exception.
      return new DialogScoreGuideBinding((ConstraintLayout) rootView, fr1, fr2, fr3, fr4, fr5, item1,
          item2, item3, item4, item5, item6, item7, tip2, tvContent);
    }
    // Resolves the failing id to its resource name so the exception says which view the layout
    // lacks instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
