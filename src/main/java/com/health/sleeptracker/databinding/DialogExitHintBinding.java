/*
 * Binds the exit-hint dialog layout, including a nested placeholder subtree. inflate loads
 * R.layout.dialog_exit_hint and passes the root to bind. bind checks five children, wraps the
 * placeholder view in its own LayoutNative1PlaceholderBinding, and returns a holder with the
 * message and subtitle text views and that nested binding. The animation view and the hint text
 * must be present but are not kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;

public final class DialogExitHintBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subTitle;

  /**
   * A nested binding rather than a plain view, so callers reach the placeholder's children through
   * it instead of through this class.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding nativePlaceholder;

  /**
   * All arguments come from bind, which only calls this after every lookup succeeded.
   */
  public DialogExitHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView subTitle,
      @NonNull LayoutNative1PlaceholderBinding nativePlaceholder) {
    this.rootView = rootView;
    this.message = message;
    this.subTitle = subTitle;
    this.nativePlaceholder = nativePlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done manually below so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_exit_hint, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitHintBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any missing child ends this block early, leaving id at that child's value for the error
    // message below.
    missingId: {
      id = 2131429169;
      // Must exist for binding to succeed even though it is not stored; a layout without it makes
      // bind throw.
      LottieAnimationView imageCon = ViewBindings.findChildViewById(rootView, id);
      if (imageCon == null) {
        break missingId;
      }

      id = 2131430357;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131430727;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = 2131430784;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = 2131431130;
      View nativePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholder == null) {
        break missingId;
      }
      // The placeholder is bound only after its outer view is found. Any exception raised inside
      // this nested bind is not caught here, so it propagates unchanged instead of producing the
      // message below.
      LayoutNative1PlaceholderBinding binding_nativePlaceholder = LayoutNative1PlaceholderBinding.bind(nativePlaceholder);

      // Requires a ConstraintLayout root; any other root type fails at this cast after all lookups
      // have passed.
      return new DialogExitHintBinding((ConstraintLayout) rootView, message, subTitle,
          binding_nativePlaceholder);
    }
    // Reached only through a break. It converts the failing id into a resource name and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
