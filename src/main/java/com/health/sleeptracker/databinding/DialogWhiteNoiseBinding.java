/*
 * Connects a dialog layout containing a RecyclerView, four images, two LinearLayoutCompat
 * containers and a TextView to typed final fields. inflate produces the view tree and forwards its
 * root to bind. bind verifies nine child IDs in turn and constructs the binding only when all
 * exist; the first absent ID raises a NullPointerException naming it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWhiteNoiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final LinearLayoutCompat firstLayout;

  @NonNull
  public final LinearLayoutCompat secondLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public DialogWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull LinearLayoutCompat firstLayout, @NonNull LinearLayoutCompat secondLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root; a given parent is
    // used only for layout params here and for addView below.
    View root = inflater.inflate(2131624533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhiteNoiseBinding bind(@NonNull View rootView) {
    int id;
    // Each block below assigns id before its lookup, so a break leaves the failing ID for the
    // message after this block.
    missingId: {
      id = 2131428814;
      // The assignment to AppCompatImageView casts the found view, so a plain ImageView under this
      // ID would throw ClassCastException; secondImage and thirdImage accept any ImageView.
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428816;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429032;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131428906;
      AppCompatImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131429242;
      LinearLayoutCompat firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131429450;
      LinearLayoutCompat secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131430009;
      // A missing RecyclerView is treated like any other missing view: binding fails rather than
      // returning a partial result.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430642;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131430684;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // All nine lookups succeeded; the root must be a ConstraintLayout or the cast throws.
      return new DialogWhiteNoiseBinding((ConstraintLayout) rootView, firstImage, secondImage,
          thirdImage, fourthImage, firstLayout, secondLayout, recyclerView, textView);
    }
    // getResourceName itself throws Resources.NotFoundException for an ID unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
