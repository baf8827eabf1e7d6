/*
 * Binds the subscription guide dialog layout, whose root is a FrameLayout. inflate loads
 * R.layout.dialog_guide_subscribe and passes the root to bind. bind requires six children: a
 * shapeable image, an image view, left and right texts, a content layout and a summary text. It
 * keeps only the image view and the content layout. The other four only have to be present, and
 * the first one missing is reported by id in the thrown exception.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogGuideSubscribeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain ImageView, so callers only get ImageView methods on it.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  /**
   * Only the two kept children are passed; bind has already confirmed that all six exist.
   */
  public DialogGuideSubscribeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageView, @NonNull LinearLayoutCompat contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attaching is done below so that the layout root is what
    // bind receives.
    View root = inflater.inflate(R.layout.dialog_guide_subscribe, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideSubscribeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any null lookup breaks out, leaving id at the view that could not be found.
    missingId: {
      id = 2131428777;
      // The first required lookup, checked for presence only. If it is missing, it is reported
      // before any other view.
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131429031;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131430809;
      BoldTextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = 2131430810;
      BoldTextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = 2131430901;
      LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431031;
      BoldTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be a FrameLayout or
      // this cast throws.
      return new DialogGuideSubscribeBinding((FrameLayout) rootView, imageView,
          contentLayout);
    }
    // Reached only after a break. It converts the failing id into a resource name and throws with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
