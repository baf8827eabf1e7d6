/*
 * Binds the activity_story_details layout. inflate builds the view tree, and bind resolves twenty
 * child views by id in a fixed order. A lookup that fails ends bind with a NullPointerException
 * naming that view's resource. Eighteen of the found views are passed to the constructor by
 * position. The names of bind's locals differ from the fields they fill, so argument order alone
 * decides which field gets which view. The collapsing toolbar and one ConstraintLayout are only
 * checked for presence, and getRoot exposes the ConstraintLayout root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew;
import com.health.sleeptracker.ui.widget.ImageViewCrop;
import com.ui.basers.widget.BoldTextView;

public final class ActivityStoryDetailsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;


  /**
   * Looked up through R.id rather than a numeric literal, like introText, and placed last in the
   * constructor.
   */
  @NonNull

  public final android.widget.TextView introToggleText;


  @NonNull

  public final androidx.appcompat.widget.AppCompatTextView introText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageViewCrop cropImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final AppCompatTextView authorText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * Filled from the view bind finds under the local name touchEvent.
   */
  @NonNull
  public final MusicPlayControlViewNew musicControl;

  /**
   * Holds the RelativeLayout that bind finds under the local name toolbar, not the
   * ConstraintLayout that bind calls playerLayout.
   */
  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  /**
   * Filled from the RecyclerView bind finds under the local name transitionImage.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from bind's local titleText1.
   */
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final BoldTextView boldText;

  /**
   * An AppCompatTextView filled from bind's secondText; the BoldTextView that bind calls titleText
   * goes into boldText instead.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order, and many parameters share AppCompatTextView,
   * ImageView or LinearLayout as their type, so swapping two arguments in bind compiles but binds
   * the wrong views.
   */
  public ActivityStoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView coverImage,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull ShapeableImageView avatarImage, @NonNull ImageViewCrop cropImage,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView authorText,
      @NonNull AppCompatTextView dateText, @NonNull BoldTextView boldText,
      @NonNull AppCompatTextView contentText, @NonNull RelativeLayout playerLayout,
      @NonNull MusicPlayControlViewNew musicControl, @NonNull RecyclerView recyclerView, @NonNull androidx.appcompat.widget.AppCompatTextView introText, @NonNull android.widget.TextView introToggleText) {
    this.rootView = rootView;
    this.introToggleText = introToggleText;
    this.introText = introText;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.avatarImage = avatarImage;
    this.cropImage = cropImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.dateText = dateText;
    this.boldText = boldText;
    this.contentText = contentText;
    this.playerLayout = playerLayout;
    this.musicControl = musicControl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_story_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoryDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427859;
      // Each local's declared type is the cast applied to the found view, so a view of a different
      // type under an id throws ClassCastException instead of the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131428188;
      // Required for bind to succeed, but no field keeps the collapsing toolbar.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131429011;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131429032;
      ImageView firstImage1 = ViewBindings.findChildViewById(rootView, id);
      if (firstImage1 == null) {
        break missingId;
      }

      id = 2131429036;
      ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = 2131429167;
      ImageViewCrop imageViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayer == null) {
        break missingId;
      }

      id = 2131429311;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = 2131429262;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = 2131430225;
      // This ConstraintLayout is only checked for presence; the playerLayout field receives the
      // RelativeLayout found later as toolbar.
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = 2131430712;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131430763;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131430870;
      AppCompatTextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = 2131430876;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430878;
      AppCompatTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = 2131431135;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131431107;
      MusicPlayControlViewNew touchEvent = ViewBindings.findChildViewById(rootView, id);
      if (touchEvent == null) {
        break missingId;
      }

      id = 2131431217;
      RecyclerView transitionImage = ViewBindings.findChildViewById(rootView, id);
      if (transitionImage == null) {
        break missingId;
      }

      // The last two ids come from R instead of numeric literals, and they are checked after all
      // the literal ids.
      id = R.id.introText;
      androidx.appcompat.widget.AppCompatTextView introText = ViewBindings.findChildViewById(rootView, id);
      if (introText == null) {
        break missingId;
      }

      id = R.id.introToggleText;
      android.widget.TextView introToggleText = ViewBindings.findChildViewById(rootView, id);
      if (introToggleText == null) {
        break missingId;
      }

      // Position decides the mapping: firstImage and firstImage1 become leftImage and rightImage,
      // headImage becomes avatarImage, imageViewPlayer becomes cropImage, and ll01 and ll02 become
      // firstLayout and secondLayout. secondText, subtitle and subtitle1 become titleText,
      // authorText and dateText; titleText becomes boldText and titleText1 becomes contentText.
      return new ActivityStoryDetailsBinding((ConstraintLayout) rootView, appBarLayout, coverImage,
          firstImage, firstImage1, headImage, imageViewPlayer, ll01, ll02, secondText, subtitle,
          subtitle1, titleText, titleText1, toolbar, touchEvent, transitionImage, introText, introToggleText);
    }
    // id keeps the value set just before the break, so the name reported is that of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
