/*
 * Maps the activity_constellation_horoscope layout onto typed, final view references so callers
 * reach each widget without repeated lookups. Both inflate overloads lead into bind. bind looks up
 * every required id in a fixed order inside one labeled block and builds the holder only when all
 * of them are present. Two entries, commonContent and nativeBannerPlaceholder, are included
 * layouts, so they are wrapped in their own binding classes rather than stored as raw views. The
 * holder keeps no mutable state: its fields are set once in the constructor, and getRoot hands
 * back the outer ConstraintLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CheckNestedScrollView;

/**
 * Every field is final and marked NonNull. Within this class, only bind calls the constructor, and
 * it does so only after every lookup has succeeded.
 */
public final class ActivityConstellationHoroscopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommonNoContent2Binding commonContent;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView image0;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LayoutNativeBannerPlaceholderBinding nativeBannerPlaceholder;

  @NonNull
  public final CheckNestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout relativeLayout0;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView shapeableImage;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * The parameter order differs from the field declaration order: shapeableImage follows image0,
   * and nativeBannerPlaceholder comes last. A caller passing arguments by position must follow
   * this list, not the field list.
   */
  public ActivityConstellationHoroscopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommonNoContent2Binding commonContent,
      @NonNull FrameLayout frameContainer, @NonNull AppCompatImageView image,
      @NonNull ImageView image0, @NonNull ShapeableImageView shapeableImage,
      @NonNull AppCompatImageView image2,
      @NonNull LinearLayout linearLayout0, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull CheckNestedScrollView nestedScrollView, @NonNull RelativeLayout relativeLayout0,
      @NonNull RelativeLayout relativeLayout1, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView0,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4,
      @NonNull LayoutNativeBannerPlaceholderBinding nativeBannerPlaceholder) {
    this.rootView = rootView;
    this.commonContent = commonContent;
    this.frameContainer = frameContainer;
    this.image = image;
    this.image0 = image0;
    this.shapeableImage = shapeableImage;
    this.image2 = image2;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nestedScrollView = nestedScrollView;
    this.relativeLayout0 = relativeLayout0;
    this.relativeLayout1 = relativeLayout1;
    this.recyclerView = recyclerView;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.nativeBannerPlaceholder = nativeBannerPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand afterwards, so bind runs on the same tree
    // either way. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_constellation_horoscope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstellationHoroscopeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block. Control falls past the block's end only on a
    // miss, because the success path returns inside it.
    missingId: {
      id = R.id.commonContent;
      View commonContent = ViewBindings.findChildViewById(rootView, id);
      if (commonContent == null) {
        break missingId;
      }
      // Wraps the included view in its own binding type; the field exposes that wrapper, not the
      // raw view.
      LayoutCommonNoContent2Binding binding_commonContent = LayoutCommonNoContent2Binding.bind(commonContent);

      id = R.id.frameContainer;
      // The result of findChildViewById is cast to the declared type at assignment. A view with
      // this id but of another class therefore raises a ClassCastException instead of reaching the
      // null check.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image0;
      ImageView image0 = ViewBindings.findChildViewById(rootView, id);
      if (image0 == null) {
        break missingId;
      }

      id = R.id.shapeableImage;
      ShapeableImageView shapeableImage = ViewBindings.findChildViewById(rootView, id);
      if (shapeableImage == null) {
        break missingId;
      }

      // Required by the layout but not exposed as a field
      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.linearLayout0;
      LinearLayout linearLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      CheckNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The field relativeLayout0 is filled from the id first_relative_layout, not from an id
      // matching its name, so renaming one does not rename the other.
      id = R.id.first_relative_layout;
      RelativeLayout relativeLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.nativeBannerPlaceholder;
      View nativeBannerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerPlaceholder == null) {
        break missingId;
      }
      LayoutNativeBannerPlaceholderBinding binding_nativeBannerPlaceholder = LayoutNativeBannerPlaceholderBinding.bind(nativeBannerPlaceholder);

      // The root itself is not looked up but cast, so bind throws a ClassCastException if it is
      // handed a view that is not a ConstraintLayout.
      return new ActivityConstellationHoroscopeBinding((ConstraintLayout) rootView,
          binding_commonContent, frameContainer, image, image0, shapeableImage, image2,
          linearLayout0, linearLayout1, linearLayoutCompat, nestedScrollView,
          relativeLayout0, relativeLayout1, recyclerView, textView0, textView1,
          textView2, textView3, textView4, binding_nativeBannerPlaceholder);
    }
    // The order of the checks decides the message. For example, if both frameContainer and
    // textView4 are absent, the block stops at frameContainer, and only that resource name reaches
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
