/*
 * Maps a dialog layout to eight typed view fields plus its ConstraintLayout root. Creation always
 * funnels through bind: the two inflate overloads build the tree and pass its root there, and bind
 * can also wrap a tree inflated elsewhere. bind walks fourteen IDs in a fixed sequence. The first
 * absent one aborts with a NullPointerException carrying its resource name, and only a tree with
 * all fourteen present yields an instance. The binding keeps references only and holds no other
 * state.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class DialogWalkFinishShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final BoldTextView boldText;

  @NonNull
  public final View bottomView;

  public DialogWalkFinishShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareLayout, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView fourthText,
      @NonNull BoldTextView boldText, @NonNull View bottomView) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.boldText = boldText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalkFinishShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no parent-supplied layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalkFinishShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is hard-coded false so that inflate returns the layout root, not parent;
    // passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(2131624531, parent, false);
    // With attachToParent true the root is added explicitly before binding, so bind sees the view
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalkFinishShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup follows the same pattern: set id, search under rootView, and break on null. The
    // break skips the constructor call and leaves id at the failing value for the error message.
    missingId: {
      id = 2131428145;
      ConstraintLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = 2131429031;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429098;
      AppCompatImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = 2131429129;
      AppCompatImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = 2131429309;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131429316;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131429930;
      AppCompatImageView imageStep = ViewBindings.findChildViewById(rootView, id);
      if (imageStep == null) {
        break missingId;
      }

      id = 2131430729;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131430747;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131430894;
      AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131430946;
      AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131430982;
      AppCompatTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131431016;
      BoldTextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131431068;
      // Declared as plain View, this lookup accepts a view of any class with this ID. The typed
      // lookups above differ: their assignments cast and would throw ClassCastException on a
      // mismatch.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // All fourteen views were found; the root itself must be a ConstraintLayout for this cast to
      // succeed.
      return new DialogWalkFinishShareBinding((ConstraintLayout) rootView, shareLayout, imageView,
          firstText, secondText, thirdText, fourthText, boldText, bottomView);
    }
    // Resource names are resolved only on failure, so the success path does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
