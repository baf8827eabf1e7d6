/*
 * Binds the activity_version_update layout to typed view references. inflate builds the view tree
 * from that layout resource and passes its root to bind. bind looks up nine required children by
 * ID and throws on the first one that is absent. A successful bind returns one immutable holder
 * whose fields all point into that same tree. Callers read and change the screen through these
 * fields and use getRoot() as the view to show.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityVersionUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView subtitleText;

  @NonNull
  public final ThinTextView versionText;

  @NonNull
  public final BoldTextView descriptionText;

  @NonNull
  public final ThinTextView updateHintText;

  @NonNull
  public final AppCompatTextView updateButtonText;

  /**
   * Stores the given references as they are, with no lookup or check. Only bind guarantees that
   * each one was found inside rootView's tree.
   */
  public ActivityVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView titleText, @NonNull BoldTextView subtitleText,
      @NonNull ThinTextView versionText, @NonNull BoldTextView descriptionText,
      @NonNull ThinTextView updateHintText, @NonNull AppCompatTextView updateButtonText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.versionText = versionText;
    this.descriptionText = descriptionText;
    this.updateHintText = updateHintText;
    this.updateButtonText = updateButtonText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no layout params derived from a parent and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because
    // LayoutInflater.inflate with true would return the parent rather than the new layout root.
    // The parent is still passed so that it generates the root's layout params.
    View root = inflater.inflate(R.layout.activity_version_update, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before every lookup, so when a lookup returns null the break leaves id naming
    // exactly that view. The checks run in a fixed order, the first miss wins, and no later view
    // is searched.
    missingId: {
      // update_button, update_image and description_title_text must exist for bind to succeed,
      // even though no field of the holder refers to them.
      id = R.id.update_button;
      RelativeLayout updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_image;
      AppCompatImageView updateImage = ViewBindings.findChildViewById(rootView, id);
      if (updateImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.version_text;
      ThinTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.description_title_text;
      BoldTextView descriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      BoldTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.update_hint_text;
      ThinTextView updateHintText = ViewBindings.findChildViewById(rootView, id);
      if (updateHintText == null) {
        break missingId;
      }

      id = R.id.update_button_text;
      AppCompatTextView updateButtonText = ViewBindings.findChildViewById(rootView, id);
      if (updateButtonText == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // error.
      return new ActivityVersionUpdateBinding((ConstraintLayout) rootView, titleText, subtitleText,
          versionText, descriptionText, updateHintText, updateButtonText);
    }
    // Reached only through a break, since the block ends in a return. Example: if title_text is
    // absent, id still holds R.id.title_text, and the message ends with that view's full resource
    // name, of the form package:id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
