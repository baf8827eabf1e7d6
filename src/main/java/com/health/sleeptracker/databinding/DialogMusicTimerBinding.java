/*
 * Wraps the dialog_music_timer layout. The layout holds four included timer rows and a
 * timer_layout container inside a FrameLayout root. inflate builds the tree and bind locates each
 * row and binds it through ItemDialogMusicTimerBinding, so the result holds four nested row
 * bindings. timer_layout must exist for bind to succeed but is not kept. The first missing id
 * stops bind with a NullPointerException that names it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogMusicTimerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of four row bindings of the same class; each one wraps a different included root, from
   * timer_one through timer_four.
   */
  @NonNull
  public final ItemDialogMusicTimerBinding timerOne;

  @NonNull
  public final ItemDialogMusicTimerBinding timerTwo;

  @NonNull
  public final ItemDialogMusicTimerBinding timerThree;

  @NonNull
  public final ItemDialogMusicTimerBinding timerFour;

  public DialogMusicTimerBinding(@NonNull FrameLayout rootView,
      @NonNull ItemDialogMusicTimerBinding timerOne, @NonNull ItemDialogMusicTimerBinding timerTwo,
      @NonNull ItemDialogMusicTimerBinding timerThree,
      @NonNull ItemDialogMusicTimerBinding timerFour) {
    this.rootView = rootView;
    this.timerOne = timerOne;
    this.timerTwo = timerTwo;
    this.timerThree = timerThree;
    this.timerFour = timerFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than the parent, which
    // is the view bind searches.
    View root = inflater.inflate(R.layout.dialog_music_timer, parent, false);
    // Attaching calls addView on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicTimerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it is the first id not found; for example, a
    // missing timer_three stops bind before timer_four is looked up.
    missingId: {
      id = R.id.timer_one;
      View timerOne = ViewBindings.findChildViewById(rootView, id);
      if (timerOne == null) {
        break missingId;
      }
      // Each row is bound right after it is found, so a row's own binding runs before the next
      // row's id is checked.
      ItemDialogMusicTimerBinding binding_timerOne = ItemDialogMusicTimerBinding.bind(timerOne);

      id = R.id.timer_two;
      View timerTwo = ViewBindings.findChildViewById(rootView, id);
      if (timerTwo == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_timerTwo = ItemDialogMusicTimerBinding.bind(timerTwo);

      id = R.id.timer_three;
      View timerThree = ViewBindings.findChildViewById(rootView, id);
      if (timerThree == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_timerThree = ItemDialogMusicTimerBinding.bind(timerThree);

      id = R.id.timer_four;
      View timerFour = ViewBindings.findChildViewById(rootView, id);
      if (timerFour == null) {
        break missingId;
      }
      ItemDialogMusicTimerBinding binding_timerFour = ItemDialogMusicTimerBinding.bind(timerFour);

      // timer_layout is checked last. Its absence still makes bind throw, after all four rows have
      // already been bound.
      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; otherwise a ClassCastException is
      // thrown.
      return new DialogMusicTimerBinding((FrameLayout) rootView, binding_timerOne, binding_timerTwo,
          binding_timerThree, binding_timerFour);
    }
    // Resolves the recorded id into package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
