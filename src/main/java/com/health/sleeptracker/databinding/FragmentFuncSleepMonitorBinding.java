/*
 * Binds the views of one inflated layout to typed fields, so code can reach its icon, voice-play
 * button, title text and footer without looking them up again. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up thirteen child IDs in a fixed order and builds
 * the object only when all of them are found. A null lookup breaks out of the labelled block, and
 * the ID still held in id becomes a resource name in the exception message.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.main.report.view.PlayVoiceButton;
import com.ui.basers.widget.BoldTextView;

public final class FragmentFuncSleepMonitorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Receives the view that bind finds as ivSelect, which is looked up just after ivNext.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Receives the view that bind finds as playVoiceView.
   */
  @NonNull
  public final PlayVoiceButton playVoiceButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View footerView;

  /**
   * Only stores the views it is given and looks nothing up, so callers other than bind must pass
   * children of the same root.
   */
  public FragmentFuncSleepMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull PlayVoiceButton playVoiceButton,
      @NonNull TextView titleText, @NonNull View footerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.playVoiceButton = playVoiceButton;
    this.titleText = titleText;
    this.footerView = footerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses a non-null parent only to build layout params for the root, because
    // attachToRoot is false here. The returned view is therefore the layout's own root, never the
    // parent, so bind always searches the right tree.
    View root = inflater.inflate(2131624562, parent, false);
    // Attaching is a separate explicit step, and it requires parent to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuncSleepMonitorBinding bind(@NonNull View rootView) {
    // Assigned before each search, so when a lookup fails this still holds the exact ID that was
    // not found.
    int id;
    // Any break leaves this block and drops to the throw below; only a run in which every lookup
    // succeeds reaches the return inside.
    missingId: {
      id = 2131428086;
      ConstraintLayout btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = 2131428108;
      ConstraintLayout clTableInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTableInfo == null) {
        break missingId;
      }

      id = 2131428906;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = 2131428948;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = 2131428950;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = 2131429432;
      ConstraintLayout mineContent = ViewBindings.findChildViewById(rootView, id);
      if (mineContent == null) {
        break missingId;
      }

      id = 2131429921;
      PlayVoiceButton playVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceView == null) {
        break missingId;
      }

      id = 2131430441;
      BoldTextView titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = 2131430540;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430622;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = 2131430649;
      BoldTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView tvSubscription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription2 == null) {
        break missingId;
      }

      id = 2131431087;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top element is a ConstraintLayout.
      // Arguments map by position: ivSelect becomes iconImage, playVoiceView becomes
      // playVoiceButton and viewFooter becomes footerView.
      return new FragmentFuncSleepMonitorBinding((ConstraintLayout) rootView, ivSelect,
          playVoiceView, titleText, viewFooter);
    }
    // Resolves the failed numeric ID through the root's Resources into its full resource name, so
    // the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
