/*
 * Holds typed references to the views of one dialog layout, so callers avoid repeated findViewById
 * calls. The static inflate methods create the tree and delegate to bind. bind checks eight child
 * IDs one after another and fails fast with a NullPointerException naming the first absent ID.
 * Only after every check passes is an instance built, holding the ConstraintLayout root and five
 * of the found children.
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

public final class DialogVipTipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final BoldTextView boldText;

  public DialogVipTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull BoldTextView boldText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.boldText = boldText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the argument, which keeps root pointing at the
    // inflated layout; the optional addView below performs the attach.
    View root = inflater.inflate(2131624529, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428816;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428925;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429285;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131429435;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131430079;
      // Assigning to a BoldTextView inserts a cast, so a view of another class under this ID
      // throws ClassCastException rather than taking the missing-ID path.
      BoldTextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131430431;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131430564;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast needs a
      // ConstraintLayout at the top of the layout.
      return new DialogVipTipBinding((ConstraintLayout) rootView, firstImage, secondImage,
          firstLayout, secondLayout, boldText);
    }
    // id still holds the value that failed, so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
