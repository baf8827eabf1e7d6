/*
 * Gives typed access to the views of the fragment_me layout, so callers need no lookups of their
 * own. inflate builds the view tree and hands its root to bind. bind looks up each required view
 * by resource ID in ascending order, then either returns a binding holding them or throws, naming
 * the first one that is absent. Three of the views it checks are never stored: the root lookup,
 * coverImage and headerLayout. Every stored field is final and points into the one tree whose root
 * getRoot returns.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Instances normally come from bind or inflate, because the public constructor only stores what it
 * is given. A caller who uses the constructor directly must pass the matching views from one tree.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * This field holds the same object that bind received, cast to ConstraintLayout, and not the
   * view found under the first looked-up ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ThinTextView subtitleText;

  @NonNull
  public final BoldTextView statTitle;

  @NonNull
  public final ThinTextView statSubtitle;

  @NonNull
  public final ThinTextView detailText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final BoldTextView boldCaption;

  @NonNull
  public final TextView plainCaption;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollContainer;

  public FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView avatarImage, @NonNull AppCompatImageView iconImage,
      @NonNull LinearLayout infoLayout, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull BoldTextView titleText,
      @NonNull ThinTextView subtitleText, @NonNull BoldTextView statTitle,
      @NonNull ThinTextView statSubtitle, @NonNull ThinTextView detailText,
      @NonNull TextView captionText, @NonNull BoldTextView boldCaption,
      @NonNull TextView plainCaption, @NonNull View divider,
      @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.infoLayout = infoLayout;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statTitle = statTitle;
    this.statSubtitle = statSubtitle;
    this.detailText = detailText;
    this.captionText = captionText;
    this.boldCaption = boldCaption;
    this.plainCaption = plainCaption;
    this.divider = divider;
    this.scrollContainer = scrollContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's
    // layout attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, while a non-null parent still
    // supplies its LayoutParams. Passing true would return the parent instead, and bind would then
    // run on the wrong view.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly. The
    // root is added before bind runs, so a missing child throws after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each null lookup breaks out of this labeled block, and only a run with no nulls reaches the
    // return at its end. Example: if the view at 2131429069 is absent, the block exits with id
    // equal to 2131429069, and none of the later lookups run.
    missingId: {
      // Required but not kept: only checked for presence and type
      id = 2131428169;
      // The result type comes from the variable. A view under this ID of a different class raises
      // ClassCastException here instead of counting as missing.
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = 2131428171;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131429069;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131429163;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131429175;
      // coverImage, like headerLayout after it, only has to exist, because neither reaches the
      // constructor call.
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131429294;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131429376;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131430013;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131430022;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131430793;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430847;
      ThinTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430876;
      BoldTextView statTitle = ViewBindings.findChildViewById(rootView, id);
      if (statTitle == null) {
        break missingId;
      }

      // The IDs 2131430985 and 2131430986 are bound as plain TextView in fragment_me_sleep's
      // binding, so each binding only needs the view to match its own declared type.
      id = 2131430985;
      ThinTextView statSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (statSubtitle == null) {
        break missingId;
      }

      id = 2131430986;
      ThinTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131431024;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131431032;
      BoldTextView boldCaption = ViewBindings.findChildViewById(rootView, id);
      if (boldCaption == null) {
        break missingId;
      }

      id = 2131431033;
      TextView plainCaption = ViewBindings.findChildViewById(rootView, id);
      if (plainCaption == null) {
        break missingId;
      }

      id = 2131431136;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131431225;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so bind throws ClassCastException for a root
      // of any other class. This happens only after all child lookups have succeeded.
      return new FragmentMeBinding((ConstraintLayout) rootView, contentLayout, avatarImage,
          iconImage, infoLayout, firstList, secondList, titleText, subtitleText, statTitle,
          statSubtitle, detailText, captionText, boldCaption, plainCaption, divider,
          scrollContainer);
    }
    // This line is reached only through a break. getResourceName turns the held id into its
    // resource name, and it throws instead if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so the absent layout entry can be found by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
