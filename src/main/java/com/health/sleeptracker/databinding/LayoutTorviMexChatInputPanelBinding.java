/*
 * Binds the layout_ai_doctor_chat_input_panel view tree to a holder exposing the root
 * ConstraintLayout, an editable text field, a FrameLayout container, a send image view and four
 * LinearLayouts. Callers inflate the layout or hand an existing view to bind. bind looks up nine
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The last two, a quick-questions LinearLayout and a HorizontalScrollView, must exist but are
 * not kept. Only after all nine are found is the root cast and the holder built.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutTorviMexChatInputPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final LinearLayout lay1;

  @NonNull
  public final LinearLayout lay2;

  @NonNull
  public final LinearLayout lay3;

  @NonNull
  public final LinearLayout lay4;

  @NonNull
  public final AppCompatImageView sendButton;

  /**
   * The parameters run root, input text, container, send button, then lay1 to lay4, the same order
   * in which bind passes them.
   */
  public LayoutTorviMexChatInputPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText inputText, @NonNull FrameLayout container,
      @NonNull AppCompatImageView sendButton, @NonNull LinearLayout lay1,
      @NonNull LinearLayout lay2, @NonNull LinearLayout lay3, @NonNull LinearLayout lay4) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.container = container;
    this.sendButton = sendButton;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.lay4 = lay4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_input_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorviMexChatInputPanelBinding bind(@NonNull View rootView) {
    // A lookup that finds no view leaves the block with that view's ID.
    int id;
    missingId: {
      id = R.id.inputText;
      AppCompatEditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sendButton;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.lay1;
      LinearLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      LinearLayout lay2 = ViewBindings.findChildViewById(rootView, id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      LinearLayout lay3 = ViewBindings.findChildViewById(rootView, id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.lay4;
      LinearLayout lay4 = ViewBindings.findChildViewById(rootView, id);
      if (lay4 == null) {
        break missingId;
      }

      // From here on the views are required but not kept once found, so taking one out of the
      // layout makes bind fail even though no field refers to it.
      id = R.id.layout_quick_questions;
      LinearLayout layoutQuickQuestions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickQuestions == null) {
        break missingId;
      }

      id = R.id.scroll_quick;
      HorizontalScrollView scrollQuick = ViewBindings.findChildViewById(rootView, id);
      if (scrollQuick == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutTorviMexChatInputPanelBinding((ConstraintLayout) rootView, inputText,
          container, sendButton, lay1, lay2, lay3, lay4);
    }
    // With every view present except scroll_quick, id holds R.id.scroll_quick and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
