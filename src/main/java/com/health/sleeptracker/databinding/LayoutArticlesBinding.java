/*
 * Binds layout_articles and exposes a RecyclerView list and two BoldTextView headings under a
 * ConstraintLayout root. bind resolves articles_list, articles_title_text and
 * articles_subtitle_text in that order and throws on the first one missing; inflate always
 * finishes by calling bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the ID articles_list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView articlesList;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView subtitleText;

  public LayoutArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articlesList, @NonNull BoldTextView titleText,
      @NonNull BoldTextView subtitleText) {
    this.rootView = rootView;
    this.articlesList = articlesList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is always false; when
    // attachToParent is true, the view is added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articles_list;
      RecyclerView articlesList = ViewBindings.findChildViewById(rootView, id);
      if (articlesList == null) {
        break missingId;
      }

      id = R.id.articles_title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.articles_subtitle_text;
      BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new LayoutArticlesBinding((ConstraintLayout) rootView, articlesList, titleText,
          subtitleText);
    }
    // id is the ID of the first lookup that returned null, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
