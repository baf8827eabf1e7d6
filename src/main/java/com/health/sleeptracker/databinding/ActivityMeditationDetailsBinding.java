/*
 * Binds one layout resource to typed fields. inflate expands the layout and calls bind, which
 * fetches each required child by id, stopping at the first one missing, then passes the root and
 * the found views to the constructor. The fields span a Material app bar, several image views
 * including a ShapeableImageView and an ImageViewCrop, text views, a player container with its
 * MusicPlayControlViewNew, and a RecyclerView. On a missing id bind throws a NullPointerException
 * carrying the resource name instead of returning.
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
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew;
import com.health.sleeptracker.ui.widget.ImageViewCrop;
import com.ui.basers.widget.BoldTextView;

public final class ActivityMeditationDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final ImageViewCrop cropImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final BoldTextView nameText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final MusicPlayControlViewNew musicPlayControl;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores each argument as given; no argument is checked for null here, so only bind guarantees
   * that the fields are filled.
   */
  public ActivityMeditationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView coverImage,
      @NonNull ImageView backImage, @NonNull ImageView shareImage,
      @NonNull ShapeableImageView thumbnailImage, @NonNull ImageViewCrop cropImage,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout actionLayout,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView durationText, @NonNull BoldTextView nameText,
      @NonNull AppCompatTextView descriptionText, @NonNull RelativeLayout playerContainer,
      @NonNull MusicPlayControlViewNew musicPlayControl, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.thumbnailImage = thumbnailImage;
    this.cropImage = cropImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.playerContainer = playerContainer;
    this.musicPlayControl = musicPlayControl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment, so the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the inflater returns the layout's own root, which bind needs
    // as its ConstraintLayout; attaching is done by hand below.
    View root = inflater.inflate(2131624027, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups start here and follow source order, not id order: actionLayout's id 2131429262 is
      // checked after infoLayout's 2131429311, so reordering these blocks changes which missing
      // view is reported first.
      id = 2131427859;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131428188;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      // This id is also imageBack's in ActivityLanSelectBinding; ids are resolved only under the
      // given root, so each layout can reuse it.
      id = 2131429009;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131429011;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = 2131429032;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = 2131429036;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = 2131429167;
      // ImageViewCrop is a custom view class; if the layout declares a plain ImageView under this
      // id, the typed assignment throws ClassCastException rather than the missing-view error.
      ImageViewCrop cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = 2131429311;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131429262;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131430225;
      ConstraintLayout nonscrollViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonscrollViewGroup == null) {
        break missingId;
      }

      id = 2131430712;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430763;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430870;
      AppCompatTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = 2131430876;
      BoldTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131430878;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131431135;
      RelativeLayout playerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = 2131431107;
      // Same id as musicPlayControl in ActivityMainBinding and ActivityMusicMainBinding, found
      // here independently under this root.
      MusicPlayControlViewNew musicPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayControl == null) {
        break missingId;
      }

      id = 2131431217;
      // The RecyclerView is the last lookup, so it is reported as missing only when every earlier
      // view is present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Succeeds only if the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityMeditationDetailsBinding((ConstraintLayout) rootView, appBarLayout,
          coverImage, backImage, shareImage, thumbnailImage, cropImage, infoLayout, actionLayout,
          titleText, subtitleText, durationText, nameText, descriptionText, playerContainer,
          musicPlayControl, recyclerView);
    }
    // Reached only via a break: if thumbnailImage is absent, id was set to 2131429036 just before,
    // and getResourceName turns it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
