/*
 * Turns one layout resource into a typed holder of its views. inflate expands the layout and hands
 * the root to bind, which resolves five required children by id in a fixed order and stores them,
 * with the root, in final fields. The first child that cannot be found stops bind with a
 * NullPointerException naming that resource, so a returned instance has no null fields. The
 * placeholder child is kept as its own nested binding, not as a plain view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Holds a nested binding built from the placeholder view, so its inner views are reached through
   * this object rather than through a raw View.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding nativeAdPlaceholder;

  public ActivityLanSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageBack, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull LayoutNativeBig1PlaceholderBinding nativeAdPlaceholder) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately lets parent supply layout params while
    // attaching stays under the caller's flag.
    View root = inflater.inflate(2131624025, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; the one-argument
    // inflate passes null and false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = 2131429009;
      AppCompatImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131429033;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429943;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131431006;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431130;
      View nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlaceholder == null) {
        break missingId;
      }
      LayoutNativeBig1PlaceholderBinding binding_nativeAdPlaceholder = LayoutNativeBig1PlaceholderBinding.bind(nativeAdPlaceholder);

      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException even when all children were found.
      return new ActivityLanSelectBinding((ConstraintLayout) rootView, imageBack, imageView,
          recyclerView, titleText, binding_nativeAdPlaceholder);
    }
    // Reached only by a break, with id still set to the failed lookup: if titleText is absent, the
    // message names resource 2131431006.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
