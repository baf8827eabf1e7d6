/*
 * Wraps the dialog_input_noise_name layout so the dialog code can reach its views without calling
 * findViewById itself. inflate builds the view tree and hands the tree's root to bind. bind looks
 * up six required ids in a fixed order and returns an object that holds the root ConstraintLayout,
 * the text input and two text views. If any id is absent, bind stops at the first missing one and
 * throws a NullPointerException that names that resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogInputNoiseNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText noiseNameInput;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public DialogInputNoiseNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText noiseNameInput, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.noiseNameInput = noiseNameInput;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputNoiseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputNoiseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // layout params, and the call returns the layout's own root rather than the parent, which is
    // the view bind must search.
    View root = inflater.inflate(R.layout.dialog_input_noise_name, parent, false);
    // A true flag with a null parent calls addView on null and throws, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputNoiseNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the resource id that was tried last, so after a break it is the first id not
    // found. For example, if primaryText is absent, the lookups stop there and secondary_text is
    // never checked or reported.
    missingId: {
      id = R.id.noise_name_input;
      EditText noiseNameInput = ViewBindings.findChildViewById(rootView, id);
      if (noiseNameInput == null) {
        break missingId;
      }

      // The badgeImage, tick and tertiary_text lookups must succeed for bind to return, even
      // though the result keeps none of them.
      id = R.id.badgeImage;
      ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
      if (primaryImage == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiary_text;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogInputNoiseNameBinding((ConstraintLayout) rootView, noiseNameInput,
          primaryText, secondaryText);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
