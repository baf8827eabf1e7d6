/*
 * Holds the icon, seek bar and title text of layout_news_details_voice under a ConstraintLayout
 * root. bind looks up four children in order, voice_cover, voice_icon, seek_bar and
 * voice_title_text, and throws NullPointerException naming the first one absent. The cover must
 * exist for bind to succeed, but it is not stored, so the holder exposes three views.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutNewsDetailsVoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView titleText;

  public LayoutNewsDetailsVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatSeekBar seekBar,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.seekBar = seekBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater only borrows parent's layout params. The explicit addView
    // below attaches the root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_news_details_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This check runs first. If voice_cover is missing, no later view is checked, and the
      // message names voice_cover even when seek_bar or others are also gone.
      id = R.id.voice_cover;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.voice_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the field order icon, seekBar, titleText. The cast needs a
      // ConstraintLayout root.
      return new LayoutNewsDetailsVoiceBinding((ConstraintLayout) rootView, icon, seekBar,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
