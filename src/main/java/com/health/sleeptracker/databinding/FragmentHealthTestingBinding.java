/*
 * Binds the testing screen layout. inflate builds the view tree and hands its root to bind. bind
 * checks eight child IDs in a fixed order and throws a NullPointerException naming the first one
 * that is absent. Seven of the found views, plus the root, are kept in public final fields, so
 * callers reach them without further lookups.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class FragmentHealthTestingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ShapeableImageView shapeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Same object as rootView, because bind passes the root, cast to ConstraintLayout, for both
   * parameters.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order differs from the assignment order below. bind must pass arguments in the
   * declared parameter order, with the root both first and last. Several parameters share the
   * TextView type, so a swapped pair would compile and bind the wrong view.
   */
  public FragmentHealthTestingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView shapeImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull AppCompatTextView thirdText,
      @NonNull TextView fourthText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.shapeImage = shapeImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent, before
    // bind inspects it. Manual attachment follows only when attachToParent is true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTestingBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.shape_image;
      ShapeableImageView shapeImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage == null) {
        break missingId;
      }

      // text_layout must be present or bind fails, although the instance does not hold it.
      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // Field names differ from layout IDs: testing_recycler_view becomes recyclerView, and text_1
      // to text_4 become firstText to fourthText. text_3 is typed as AppCompatTextView.
      id = R.id.testing_recycler_view;
      RecyclerView testingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testingRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_3;
      AppCompatTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text_4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for rootLayout. A root that is not a
      // ConstraintLayout fails here with a ClassCastException, even after all lookups have
      // succeeded.
      return new FragmentHealthTestingBinding((ConstraintLayout) rootView, frameLayout, shapeImage,
          testingRecyclerView, text1, text2, text3, text4, (ConstraintLayout) rootView);
    }
    // id holds the last ID assigned before the break. For example, if text_1 and text_2 exist but
    // text_3 does not, the message names text_3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
