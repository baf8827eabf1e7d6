/*
 * Binds layout_news_details_web, exposing a constraint Group, a content text view, a bold title
 * and a NewsWebView under a ConstraintLayout root. bind checks six ids in turn: group, loading,
 * source_url, content_text, title_text and web_view. loading, a LottieAnimationView, and
 * source_url must exist for bind to succeed, but neither is kept in the binding. Any absent id
 * ends the search at once and surfaces as a NullPointerException carrying that id's resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.news.widget.NewsWebView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutNewsDetailsWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. It refers to other views by id, so setting its
   * visibility applies to each view it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final NewsWebView webView;

  public LayoutNewsDetailsWebBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatTextView contentText, @NonNull BoldTextView titleText,
      @NonNull NewsWebView webView) {
    this.rootView = rootView;
    this.group = group;
    this.contentText = contentText;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root is added to parent only by the addView below. That path requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_news_details_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsDetailsWebBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // Checks stop at the first gap, so if both loading and web_view are absent the message names
      // loading.
      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.source_url;
      AppCompatTextView sourceUrl = ViewBindings.findChildViewById(rootView, id);
      if (sourceUrl == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_view;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewsDetailsWebBinding((ConstraintLayout) rootView, group, contentText,
          titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
