/*
 * Wraps layout_news_details_video: a CardView root holding a thumbnail image and a NewsWebView.
 * Inflation builds the tree and then calls bind. bind looks up each child by id and throws with
 * the resource name of the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.news.widget.NewsWebView;

public final class LayoutNewsDetailsVideoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final NewsWebView webView;

  public LayoutNewsDetailsVideoBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView thumbnail, @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_details_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The thumbnail field is found by the id image, not by a thumbnail id, so any rename of that
      // id in the layout has to be matched here.
      id = R.id.image;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The view with id video_web_view must be a NewsWebView, or the assignment throws
      // ClassCastException.
      id = R.id.video_web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new LayoutNewsDetailsVideoBinding((CardView) rootView, thumbnail, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
