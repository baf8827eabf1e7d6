/*
 * Binds the layout_plan_again_custom layout: a LinearLayout root that must contain a BoldTextView
 * bold_text and a ThinTextView thin_text. The inflate overloads create the tree and pass it to
 * bind. bind finds both text views and stores them with the root as final fields, so callers can
 * reach them directly after one successful bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutPlanAgainCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with ID bold_text, found once in bind. It is final, so it always refers to that view
   * even if the tree changes later.
   */
  @NonNull
  public final BoldTextView boldText;

  /**
   * The view with ID thin_text, located the same way as boldText.
   */
  @NonNull
  public final ThinTextView thinText;

  public LayoutPlanAgainCustomBinding(@NonNull LinearLayout rootView,
      @NonNull BoldTextView boldText, @NonNull ThinTextView thinText) {
    this.rootView = rootView;
    this.boldText = boldText;
    this.thinText = thinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanAgainCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanAgainCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflated LinearLayout, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.layout_plan_again_custom, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanAgainCustomBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // If both text views are missing, the lookup breaks here first and the message names
      // bold_text.
      id = R.id.bold_text;
      BoldTextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = R.id.thin_text;
      ThinTextView thinText = ViewBindings.findChildViewById(rootView, id);
      if (thinText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutPlanAgainCustomBinding((LinearLayout) rootView, boldText, thinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
