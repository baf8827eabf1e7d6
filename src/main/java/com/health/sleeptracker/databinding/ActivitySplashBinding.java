/*
 * Binds the activity_splash layout. inflate creates the view tree and hands the root to bind,
 * which resolves the children by id and fails at the first one that is absent. The result exposes
 * the root ConstraintLayout, two images, a progress bar, title, subtitle, typing-animation and
 * usage text views, plus layoutSplash. The AppCompatTextView found by the fifth lookup only has to
 * exist; no field keeps it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.TypingOccSpaceAnimTextView;
import com.ui.basers.widget.BoldTextView;

/**
 * Views of activity_splash; bind creates one only after all nine lookups succeed, so no field is
 * ever null.
 */
public final class ActivitySplashBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final TypingOccSpaceAnimTextView typingText;

  @NonNull
  public final AppCompatTextView usedText;


  @NonNull

  public final ConstraintLayout layoutSplash;

  /**
   * Parameter order differs from field declaration order; bind passes the two images before the
   * progress bar to match it, and since several parameters share a type, a swapped pair would
   * still compile.
   */
  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView subtitleText,
      @NonNull BoldTextView titleText,
      @NonNull TypingOccSpaceAnimTextView typingText,
      @NonNull AppCompatTextView usedText, @NonNull ConstraintLayout layoutSplash) {
    this.rootLayout = rootView;
    this.layoutSplash = layoutSplash;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.typingText = typingText;
    this.usedText = usedText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating without attaching, so bind always receives the
    // layout's own root and never the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131429011;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131429185;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429471;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131430755;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430876;
      // Only its presence is checked: a layout lacking this view makes bind throw, but the binding
      // keeps no reference to it.
      AppCompatTextView textViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textViewLayout == null) {
        break missingId;
      }

      id = 2131430929;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430990;
      TypingOccSpaceAnimTextView typingText = ViewBindings.findChildViewById(rootView, id);
      if (typingText == null) {
        break missingId;
      }

      id = 2131431020;
      AppCompatTextView usedText = ViewBindings.findChildViewById(rootView, id);
      if (usedText == null) {
        break missingId;
      }

      // This id is read from R instead of a numeric literal, so it follows whatever value the
      // generated resource table assigns.
      id = R.id.layoutSplash;
      // findChildViewById searches only below the root, never the root itself, so the root's own
      // id is compared first; when it matches, layoutSplash and rootLayout refer to the same
      // ConstraintLayout.
      ConstraintLayout layoutSplash = rootView.getId() == id ? (ConstraintLayout) rootView
          : ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }
      // A root of a type other than ConstraintLayout fails this cast with ClassCastException only
      // after all nine lookups have passed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, firstImage, secondImage,
          progressBar, subtitleText, titleText, typingText, usedText, layoutSplash);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
