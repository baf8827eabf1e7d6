/*
 * Binds the layout_music_play_control_view layout, a ConstraintLayout tree, to twenty final fields
 * of image, text and layout views. inflate builds the tree and hands the root to bind. bind checks
 * twenty-one ids in order and stops at the first one missing, throwing a NullPointerException that
 * names it. ivImg is required but not stored. The lookups come in two styles that behave alike:
 * the first eleven set id before searching, and the last ten search by constant and set id only on
 * failure.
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

import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;
import com.health.sleeptracker.R;

public final class LayoutMusicPlayControlViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * findChildViewById returns an unchecked generic result, so if the view under an id is not of
   * the declared field type, the assignment in bind throws ClassCastException.
   */
  public final AppCompatImageView ivLoop;

  public final AppCompatImageView ivMore;

  public final ShapeableImageView ivNext;

  public final AppCompatImageView ivNextSpeed;

  public final AppCompatImageView ivPlay;

  public final LinearLayout rg;

  public final AppCompatTextView tbLoop;

  public final AppCompatTextView tbPlay;

  public final AppCompatTextView tbPlaySpeed;

  /**
   * Holds the view with id info_container.
   */
  public final ConstraintLayout infoContainer;


  /**
   * The NonNull on imageView1 to imageView5, textView1 to textView3, container and controlsLayout
   * holds for bindings made by bind, which rejects any missing view before construction.
   */
  @NonNull

  public final AppCompatImageView imageView1;


  @NonNull

  public final AppCompatImageView imageView2;


  @NonNull

  public final ShapeableImageView imageView3;


  @NonNull

  public final AppCompatImageView imageView4;


  @NonNull

  public final AppCompatImageView imageView5;


  @NonNull

  public final TextView textView1;


  @NonNull

  public final TextView textView2;


  @NonNull

  public final TextView textView3;


  @NonNull

  public final LinearLayout container;


  @NonNull

  public final ConstraintLayout controlsLayout;

  /**
   * bind fills these twenty-one parameters by position, and many share a type, so a reordering
   * here that is not mirrored in bind compiles but puts views in the wrong fields.
   */
  public LayoutMusicPlayControlViewBinding(ConstraintLayout rootView,
      AppCompatImageView ivLoop, AppCompatImageView ivMore, ShapeableImageView ivNext,
      AppCompatImageView ivNextSpeed, AppCompatImageView ivPlay, LinearLayout rg,
      AppCompatTextView tbLoop, AppCompatTextView tbPlay, AppCompatTextView tbPlaySpeed,
      ConstraintLayout infoContainer, @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2, @NonNull ShapeableImageView imageView3, @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull LinearLayout container, @NonNull ConstraintLayout controlsLayout) {
    this.rootView = rootView;
    this.controlsLayout = controlsLayout;
    this.container = container;
    this.textView3 = textView3;
    this.textView2 = textView2;
    this.textView1 = textView1;
    this.imageView5 = imageView5;
    this.imageView4 = imageView4;
    this.imageView3 = imageView3;
    this.imageView2 = imageView2;
    this.imageView1 = imageView1;
    this.ivLoop = ivLoop;
    this.ivMore = ivMore;
    this.ivNext = ivNext;
    this.ivNextSpeed = ivNextSpeed;
    this.ivPlay = ivPlay;
    this.rg = rg;
    this.tbLoop = tbLoop;
    this.tbPlay = tbPlay;
    this.tbPlaySpeed = tbPlaySpeed;
    this.infoContainer = infoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_music_play_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicPlayControlViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // In this first run, id is set before each lookup, so a break leaves it naming the missing
    // view; for example, a layout without rg passes six checks and breaks at the seventh with id
    // equal to R.id.rg.
    missingId: {
      // ivImg must be present for bind to succeed, though no field keeps it.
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

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ShapeableImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivNextSpeed;
      AppCompatImageView ivNextSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivNextSpeed == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rg;
      LinearLayout rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.tbLoop;
      AppCompatTextView tbLoop = ViewBindings.findChildViewById(rootView, id);
      if (tbLoop == null) {
        break missingId;
      }

      id = R.id.tbPlay;
      AppCompatTextView tbPlay = ViewBindings.findChildViewById(rootView, id);
      if (tbPlay == null) {
        break missingId;
      }

      id = R.id.tbPlaySpeed;
      AppCompatTextView tbPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tbPlaySpeed == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed.
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
      // From here on, id is assigned only when a lookup fails, just before the break; the error
      // therefore still names the first missing view, as in the earlier style.
      if (imageView1 == null) { id = R.id.imageView1; break missingId; }
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) { id = R.id.imageView2; break missingId; }
      ShapeableImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) { id = R.id.imageView3; break missingId; }
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) { id = R.id.imageView4; break missingId; }
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, R.id.imageView5);
      if (imageView5 == null) { id = R.id.imageView5; break missingId; }
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.textView1);
      if (textView1 == null) { id = R.id.textView1; break missingId; }
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) { id = R.id.textView2; break missingId; }
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) { id = R.id.textView3; break missingId; }
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) { id = R.id.container; break missingId; }
      ConstraintLayout controlsLayout = ViewBindings.findChildViewById(rootView, R.id.controlsLayout);
      if (controlsLayout == null) { id = R.id.controlsLayout; break missingId; }
      // Arguments are passed in constructor parameter order; a reordering of same-typed views here
      // compiles but swaps fields.
      return new LayoutMusicPlayControlViewBinding((ConstraintLayout) rootView, ivLoop, ivMore,
          ivNext, ivNextSpeed, ivPlay, rg, tbLoop, tbPlay, tbPlaySpeed, infoContainer, imageView1, imageView2, imageView3, imageView4, imageView5, textView1, textView2, textView3, container, controlsLayout);
    }
    // id holds the first of the required ids that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds one of the twenty-one required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
