/*
 * Binds the exit-sync hint dialog layout, whose root is a FrameLayout. inflate loads
 * R.layout.dialog_exit_sync_hint and passes its root to bind. bind requires four text views but
 * returns a holder exposing only two of them, message and subTitle. The cloud and title texts only
 * have to be present. Any missing child aborts binding with an exception naming its id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogExitSyncHintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ThinTextView message;

  @NonNull
  public final ThinTextView subTitle;

  /**
   * Receives views already verified by bind; the two text views are the only children this holder
   * keeps.
   */
  public DialogExitSyncHintBinding(@NonNull FrameLayout rootView,
      @NonNull ThinTextView message, @NonNull ThinTextView subTitle) {
    this.rootView = rootView;
    this.message = message;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitSyncHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false yields layout params for that parent while returning the
    // layout root itself.
    View root = inflater.inflate(R.layout.dialog_exit_sync_hint, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitSyncHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this block, and id then identifies the view that was missing.
    missingId: {
      id = 2131430739;
      // Checked for presence only: the first lookup, so its absence is reported before any other
      // missing view.
      ThinTextView cloudText = ViewBindings.findChildViewById(rootView, id);
      if (cloudText == null) {
        break missingId;
      }

      id = 2131430784;
      ThinTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131430985;
      ThinTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Also required but not stored; binding fails here if the title is missing, even though
      // callers never get a handle to it.
      id = 2131431006;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike most dialogs here, the root is cast to FrameLayout, so this layout's root element
      // must be a FrameLayout.
      return new DialogExitSyncHintBinding((FrameLayout) rootView, message, subTitle);
    }
    // Turns the failing id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
