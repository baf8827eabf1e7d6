/*
 * Binds the dialog_sign_out layout. bind requires a content container, a message text and an
 * action text, and keeps the two texts together with the root in final fields. inflate creates the
 * tree and delegates to bind, and getRoot hands the ConstraintLayout to the dialog.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogSignOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the view with id message_text, and actionText holds action_text.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView actionText;

  public DialogSignOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageText,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment is left to the addView below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignOutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The block is left by break with id naming the failed lookup. All three lookups must succeed
    // before the return runs.
    missingId: {
      // layout_content is checked first and is required, but no field holds it.
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast only after layout_content is found, so a missing layout_content is
      // reported before a root of the wrong type would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new DialogSignOutBinding(rootLayout, messageText, actionText);
    }
    // This is reached only when a lookup returned null. The resource name of that id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
