/*
 * Binds the result bar layout: a ConstraintLayout root with a ShapeableImageView, three ViewStubs
 * and three BoldTextViews. inflate builds the tree from R.layout.layout_result_bar_view and passes
 * it to bind. bind looks up ivImage, stub_first, stub_second, stub_third, tvBarTitle, tvSubtitle
 * and tvTitle in that order and throws a NullPointerException with the resource name of the first
 * one missing. The binding keeps the root, the image, the three stubs, and the texts from
 * tvBarTitle and tvSubtitle.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutResultBarViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Backed by the view with id ivImage.
   */
  @NonNull
  public final ShapeableImageView iconImage;

  /**
   * A ViewStub found at bind time; once a stub is inflated it removes itself from the hierarchy,
   * so this reference then points at a detached stub rather than at the inflated content.
   */
  @NonNull
  public final ViewStub firstStub;

  @NonNull
  public final ViewStub secondStub;

  @NonNull
  public final ViewStub thirdStub;

  /**
   * Backed by tvBarTitle, while subtitleText is backed by tvSubtitle.
   */
  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView subtitleText;

  public LayoutResultBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView iconImage, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub, @NonNull BoldTextView titleText,
      @NonNull BoldTextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutResultBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent only supplying layout parameters; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_result_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultBarViewBinding bind(@NonNull View rootView) {
    // Each required child is checked in turn; id holds the one reported if it is missing.
    int id;
    missingId: {
      id = R.id.ivImage;
      ShapeableImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Each stub id is cast to ViewStub on assignment, so a view of another type carrying
      // stub_first, stub_second or stub_third makes bind throw ClassCastException.
      id = R.id.stub_first;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.stub_second;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.stub_third;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.tvBarTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // tvTitle is checked last, so it is reported only when every earlier id was found.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; another root type throws ClassCastException, and
      // only after all seven lookups have succeeded.
      return new LayoutResultBarViewBinding((ConstraintLayout) rootView, iconImage, firstStub,
          secondStub, thirdStub, titleText, subtitleText);
    }
    // getResourceName gives the full package:type/entry name for id, which the message below
    // appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
