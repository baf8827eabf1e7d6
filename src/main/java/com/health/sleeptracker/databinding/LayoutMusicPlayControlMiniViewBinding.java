/*
 * Binds the layout_music_play_control_mini_view layout, a ConstraintLayout tree, to typed final
 * fields. inflate builds the tree and hands the root to bind. bind looks up eleven ids in a fixed
 * order inside a labeled block and breaks out at the first one not found, so the thrown
 * NullPointerException names exactly that id. ivImg is among the required ids but is not kept in
 * any field. The constructor takes the other ten views plus the root and stores each in its own
 * field.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutMusicPlayControlMiniViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView ivLoop;

  public final ShapeableImageView ivNext;

  public final ShapeableImageView ivNextMini;

  public final AppCompatImageView ivPlay;

  /**
   * Holds the view with id info_container; the field name drops the underscore.
   */
  public final ConstraintLayout infoContainer;


  /**
   * The NonNull on imageView1 through imageView4 and controlsLayout holds for bindings made by
   * bind, which never constructs one while any of these views is missing.
   */
  @NonNull

  public final AppCompatImageView imageView1;


  @NonNull

  public final ShapeableImageView imageView2;


  @NonNull

  public final AppCompatImageView imageView3;


  @NonNull

  public final AppCompatImageView imageView4;


  @NonNull

  public final ConstraintLayout controlsLayout;

  /**
   * bind passes views by position, and ivLoop, imageView1, imageView3 and imageView4 share a type,
   * so reordering these parameters without changing the call still compiles but swaps views.
   */
  public LayoutMusicPlayControlMiniViewBinding(ConstraintLayout rootView,
      AppCompatImageView ivLoop, ShapeableImageView ivNext, ShapeableImageView ivNextMini,
      AppCompatImageView ivPlay, ConstraintLayout infoContainer, @NonNull AppCompatImageView imageView1, @NonNull ShapeableImageView imageView2, @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4, @NonNull ConstraintLayout controlsLayout) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.imageView4 = imageView4;
    this.imageView3 = imageView3;
    this.imageView2 = imageView2;
    this.imageView1 = imageView1;
    this.ivLoop = ivLoop;
    this.ivNext = ivNext;
    this.ivNextMini = ivNextMini;
    this.ivPlay = ivPlay;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_music_play_control_mini_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlMiniViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it on the failing id; for example, a layout
    // lacking ivNextMini passes ivImg, ivLoop and ivNext, then breaks with id equal to
    // R.id.ivNextMini.
    missingId: {
      // ivImg must be present for bind to succeed, though the binding does not keep it.
      id = R.id.ivImg;
      ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLoop;
      AppCompatImageView ivLoop = ViewBindings.findChildViewById(rootView, id);
      if (ivLoop == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ShapeableImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNextMini;
      ShapeableImageView ivNextMini = ViewBindings.findChildViewById(rootView, id);
      if (ivNextMini == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException.
      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }
      // Arguments follow the constructor's parameter order exactly, which is not the order in
      // which the constructor assigns fields.
      return new LayoutMusicPlayControlMiniViewBinding((ConstraintLayout) rootView, ivLoop, ivNext,
          ivNextMini, ivPlay, infoContainer, imageView1, imageView2, imageView3, imageView4, controlsLayout);
    }
    // Names the first of ivImg, ivLoop, ivNext, ivNextMini, ivPlay, info_container, imageView1-4 and
    // controlsLayout that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
