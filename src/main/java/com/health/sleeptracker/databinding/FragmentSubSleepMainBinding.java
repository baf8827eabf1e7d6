/*
 * Binds the sleep main sub-screen layout R.layout.fragment_sub_sleep_main. inflate creates the
 * tree and hands the root to bind, which resolves each required child by id. bind stops at the
 * first missing view and throws with its resource name, or else returns a binding whose final
 * fields hold the found views. Several field names differ from the ids they come from, and one
 * required view is checked but not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew;

public final class FragmentSubSleepMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final View dividerView;

  @NonNull
  public final MusicPlayControlViewNew musicPlayControlView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View bottomView;

  /**
   * Stores references only; bind passes the arguments in this exact order, and because dividerView
   * and bottomView are both plain View, swapping them would still compile.
   */
  public FragmentSubSleepMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull View dividerView,
      @NonNull MusicPlayControlViewNew musicPlayControlView, @NonNull RecyclerView recyclerView,
      @NonNull View bottomView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.dividerView = dividerView;
    this.musicPlayControlView = musicPlayControlView;
    this.recyclerView = recyclerView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubSleepMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubSleepMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; if
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_sub_sleep_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubSleepMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup reports the missing view's id.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The iv_image_1 and iv_image_2 ids feed imageView1 and imageView2.
      id = R.id.iv_image_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_image_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The Space with id ll is required, so its absence makes bind throw, but it is not passed to
      // the constructor.
      id = R.id.ll;
      Space ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // Id space is read as a plain View and kept as dividerView, and id view below becomes
      // bottomView.
      id = R.id.space;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.musicPlayControlView;
      MusicPlayControlViewNew musicPlayControlView = ViewBindings.findChildViewById(rootView, id);
      if (musicPlayControlView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout rather than looked up, so inflating any other root
      // type fails here with ClassCastException.
      return new FragmentSubSleepMainBinding((ConstraintLayout) rootView, frameLayout, imageView1,
          imageView2, dividerView, musicPlayControlView, recyclerView, bottomView);
    }
    // Runs only after a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
