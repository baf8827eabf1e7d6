/*
 * Binds the fragment_me_sleep layout into typed final fields. inflate builds the tree and passes
 * its root to bind. bind looks up the required views in ascending ID order, stops at the first
 * absent one and throws with its resource name, or else builds the binding. Two image views are
 * required but not stored. The view found at 2131429294, held in a local named infoLayout, goes in
 * as the last constructor argument and so lands in the toolbar field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Besides the root, twenty-one child views are stored, and the constructor assigns each argument
 * to the field of the same name without checking it.
 */
public final class FragmentMeSleepBinding implements ViewBinding {
  /**
   * This is the object passed to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstPanel;

  @NonNull
  public final LinearLayout secondPanel;

  @NonNull
  public final LinearLayout thirdPanel;

  @NonNull
  public final RelativeLayout relativePanel;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView goalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollContainer;

  /** The header bar that fades in as the page scrolls (the secondLayout_3_1 row). */
  @NonNull
  public final LinearLayout toolbar;

  /**
   * toolbar is the last parameter. bind fills it with the view looked up at 2131429294, so the
   * field and that ID are linked only by argument position.
   */
  public FragmentMeSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageView imageView,
      @NonNull AppCompatImageView iconImage, @NonNull ImageView secondImage,
      @NonNull LinearLayout firstPanel, @NonNull LinearLayout secondPanel,
      @NonNull LinearLayout thirdPanel, @NonNull RelativeLayout relativePanel,
      @NonNull RecyclerView firstList, @NonNull RecyclerView secondList, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText, @NonNull TextView valueLabel,
      @NonNull TextView timeText, @NonNull TextView durationText, @NonNull TextView goalText,
      @NonNull TextView noteText, @NonNull View divider, @NonNull NestedScrollView scrollContainer,
      @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.secondImage = secondImage;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.thirdPanel = thirdPanel;
    this.relativePanel = relativePanel;
    this.firstList = firstList;
    this.secondList = secondList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.valueLabel = valueLabel;
    this.timeText = timeText;
    this.durationText = durationText;
    this.goalText = goalText;
    this.noteText = noteText;
    this.divider = divider;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // Returns the root kept at construction, the same view bind received.
    return rootView;
  }

  @NonNull
  public static FragmentMeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_me_sleep, parent, false);
    // Attaching is done by hand only when asked, and in that case parent must be non-null because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeSleepBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so it names the missing view once control
    // leaves the block.
    int id;
    missingId: {
      // Because the lookups run in ascending ID order, the view reported missing is the one with
      // the lowest absent ID among those required.
      id = 2131428424;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131429008;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429163;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131429170;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // Required but not kept: only checked for presence and type
      id = 2131429176;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // image is the second view checked only for presence, and neither it nor firstImage reaches
      // the constructor.
      id = 2131429178;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This view is stored as toolbar, because it is passed as the final constructor argument and
      // not under this local's name.
      id = 2131429294;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131429312;
      LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = 2131429376;
      // secondPanel uses 2131429376, the ID that fragment_me's binding stores as infoLayout, so
      // the same resource ID can fill different fields in different layouts.
      LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = 2131429386;
      LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
      if (thirdPanel == null) {
        break missingId;
      }

      id = 2131429973;
      RelativeLayout relativePanel = ViewBindings.findChildViewById(rootView, id);
      if (relativePanel == null) {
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

      id = 2131430799;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430811;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430985;
      // valueText and valueLabel use 2131430985 and 2131430986, which fragment_me's binding casts
      // to ThinTextView, while here TextView is enough.
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430986;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = 2131431019;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131431025;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131431032;
      TextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = 2131431034;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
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

      // The arguments must follow the constructor's parameter order, with infoLayout last so that
      // it fills toolbar. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentMeSleepBinding((ConstraintLayout) rootView, frameContainer, imageView,
          iconImage, secondImage, firstPanel, secondPanel, thirdPanel, relativePanel, firstList,
          secondList, titleText, subtitleText, valueText, valueLabel, timeText, durationText,
          goalText, noteText, divider, scrollContainer, infoLayout);
    }
    // Only a break gets here. getResourceName converts the held id into a name, and it throws if
    // the ID is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the first view missing in lookup order, not every missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
