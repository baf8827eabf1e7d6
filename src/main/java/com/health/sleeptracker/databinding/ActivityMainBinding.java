/*
 * Gives typed access to the views of one layout. inflate expands the layout resource and passes
 * its root to bind, which resolves the child ids one by one in source order and builds the holder
 * from the root plus the views it found. Lookup stops at the first id that yields no view, and the
 * shared exit below turns that id into a NullPointerException naming the resource. Besides
 * platform and Material widgets, the fields hold two player-control views, two Lottie animation
 * views, a DragViewGroup and an unexpanded ViewStub.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlMiniView;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew;
import com.health.sleeptracker.ui.widget.DragViewGroup;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DragViewGroup dragViewGroup;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout miniPlayerFrame;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final AppCompatImageView menuImage;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MusicPlayControlMiniView miniPlayControl;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final MusicPlayControlViewNew musicPlayControl;

  /**
   * Points at the stub as found during bind; once the stub is inflated the platform replaces it in
   * the hierarchy, so this reference no longer sits in the view tree.
   */
  @NonNull
  public final ViewStub viewStub;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull DragViewGroup dragViewGroup,
      @NonNull FrameLayout contentFrame, @NonNull FrameLayout miniPlayerFrame,
      @NonNull AppCompatImageView closeImage, @NonNull ImageView backgroundImage,
      @NonNull AppCompatImageView menuImage, @NonNull LinearLayout bottomBar,
      @NonNull LottieAnimationView loadingAnimation, @NonNull LottieAnimationView animationView,
      @NonNull MusicPlayControlMiniView miniPlayControl,
      @NonNull BottomNavigationView bottomNavigation, @NonNull RelativeLayout relativeContainer,
      @NonNull View divider, @NonNull MusicPlayControlViewNew musicPlayControl,
      @NonNull ViewStub viewStub) {
    this.rootView = rootView;
    this.dragViewGroup = dragViewGroup;
    this.contentFrame = contentFrame;
    this.miniPlayerFrame = miniPlayerFrame;
    this.closeImage = closeImage;
    this.backgroundImage = backgroundImage;
    this.menuImage = menuImage;
    this.bottomBar = bottomBar;
    this.loadingAnimation = loadingAnimation;
    this.animationView = animationView;
    this.miniPlayControl = miniPlayControl;
    this.bottomNavigation = bottomNavigation;
    this.relativeContainer = relativeContainer;
    this.divider = divider;
    this.musicPlayControl = musicPlayControl;
    this.viewStub = viewStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are dropped until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; it is done below only when attachToParent is
    // true.
    View root = inflater.inflate(2131624026, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several views are
      // absent only the earliest one here is reported.
      id = 2131428093;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = 2131428262;
      // The generic lookup casts to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of reaching the missing-id path.
      DragViewGroup dragViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (dragViewGroup == null) {
        break missingId;
      }

      id = 2131428411;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131428449;
      FrameLayout miniPlayerFrame = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerFrame == null) {
        break missingId;
      }

      id = 2131428492;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131429062;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = 2131429063;
      AppCompatImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = 2131428922;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131429338;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131429482;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = 2131429486;
      // loadingAnimation and animationView are both LottieAnimationView and differ only by id, so
      // swapping those two ids in the layout would swap the fields without any error.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131429809;
      MusicPlayControlMiniView miniPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayControl == null) {
        break missingId;
      }

      id = 2131429821;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = 2131430794;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131430591;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = 2131431080;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = 2131431207;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131431107;
      // The same id serves musicPlayControl in ActivityMeditationDetailsBinding and
      // ActivityMusicMainBinding; each bind searches only under its own root, so the views do not
      // clash.
      MusicPlayControlViewNew musicPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayControl == null) {
        break missingId;
      }

      id = 2131431262;
      ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
      if (viewStub == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once for the main parameter, so a root
      // that is not a ConstraintLayout fails with ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
          dragViewGroup, contentFrame, miniPlayerFrame, closeImage, backgroundImage, menuImage,
          bottomBar, loadingAnimation, animationView, miniPlayControl, bottomNavigation,
          relativeContainer, divider, musicPlayControl, viewStub);
    }
    // Reached only through a break; for example, if every view before divider is found but divider
    // is not, id is 2131431207 and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
