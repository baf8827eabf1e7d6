/*
 * Binds the activity_water_complete layout to typed references: a message text, a
 * MirLottieAnimationView, two title texts and a native-ad include. inflate creates the tree, and
 * bind checks five children in order, throwing with the ID of the first one missing. The include
 * is wrapped in its own binding, so callers reach it through that nested object rather than a raw
 * view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.MirLottieAnimationView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityWaterCompleteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ThinTextView messageText;

  @NonNull
  public final MirLottieAnimationView successLav;

  /**
   * Filled from complete_title_text. Inside bind it is held in a local named titleText.
   */
  @NonNull
  public final ThinTextView completeTitleText;

  @NonNull
  public final BoldTextView subTitleText;

  @NonNull
  public final LayoutNative1PlaceholderBinding nativeAdPlaceholder;

  /**
   * Stores references without checking them; bind is the path that finds each one in rootView's
   * tree.
   */
  public ActivityWaterCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ThinTextView messageText, @NonNull MirLottieAnimationView successLav,
      @NonNull ThinTextView completeTitleText, @NonNull BoldTextView subTitleText,
      @NonNull LayoutNative1PlaceholderBinding nativeAdPlaceholder) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.successLav = successLav;
    this.completeTitleText = completeTitleText;
    this.subTitleText = subTitleText;
    this.nativeAdPlaceholder = nativeAdPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root and the parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_water_complete, parent, false);
    // Attaching with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaterCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view, and no
    // later lookup runs.
    missingId: {
      id = R.id.message_text;
      ThinTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.success_lav;
      MirLottieAnimationView successLav = ViewBindings.findChildViewById(rootView, id);
      if (successLav == null) {
        break missingId;
      }

      id = R.id.complete_title_text;
      ThinTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.sub_title_text;
      BoldTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.native_ad_placeholder;
      View nativeAdPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPlaceholder == null) {
        break missingId;
      }
      // The found container is passed to LayoutNative1PlaceholderBinding.bind, and the field holds
      // the binding that call returns.
      LayoutNative1PlaceholderBinding binding_nativeAdPlaceholder = LayoutNative1PlaceholderBinding.bind(nativeAdPlaceholder);

      // The root is cast to RelativeLayout only after all five lookups succeed. Any other root
      // type fails here with ClassCastException.
      return new ActivityWaterCompleteBinding((RelativeLayout) rootView, messageText,
          successLav, titleText, subTitleText, binding_nativeAdPlaceholder);
    }
    // Example: if sub_title_text is absent, the first three lookups pass, id stays
    // R.id.sub_title_text, and the message names that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
