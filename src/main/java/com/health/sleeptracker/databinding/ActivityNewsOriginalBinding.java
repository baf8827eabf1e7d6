/*
 * Binds the activity_news_original layout to final fields so callers reach its children without
 * repeated lookups. inflate builds the view tree from that layout and passes its root to bind.
 * bind requires seven children, looked up by id, and then looks up four more without checking
 * them. The resulting object only holds references, and getRoot returns the ConstraintLayout root
 * for the caller to display.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.news.widget.NewsWebView;

public final class ActivityNewsOriginalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * imgClose holds the view with id img_back; bind finds it under that id.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvUrl;

  /**
   * webView is typed as the app's NewsWebView, so the view found under id webView must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final NewsWebView webView;

  /**
   * imageView, labelView, relativeLayout and textView are filled from lookups that bind does not
   * check, so they hold whatever findChildViewById returns for those ids.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView;

  public ActivityNewsOriginalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull AppCompatImageView imgClose,
      @NonNull LinearLayout linearLayout, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvUrl, @NonNull NewsWebView webView, @NonNull AppCompatImageView imageView, @NonNull TextView labelView, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
    this.relativeLayout = relativeLayout;
    this.labelView = labelView;
    this.imageView = imageView;
    this.container = container;
    this.imgClose = imgClose;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.tvCancel = tvCancel;
    this.tvUrl = tvUrl;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and nothing is
    // attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsOriginalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root rather than the parent.
    // The parent, when given, only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_news_original, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsOriginalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id whose lookup failed.
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      id = R.id.webView;
      NewsWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // These four lookups have no null check, so a layout without any of these ids still binds.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
      TextView labelView = ViewBindings.findChildViewById(rootView, R.id.labelView);
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new ActivityNewsOriginalBinding((ConstraintLayout) rootView, container, imgClose,
          linearLayout, progressBar, tvCancel, tvUrl, webView, imageView, labelView, relativeLayout, textView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, if the first five views are found but tv_url is absent, id holds R.id.tv_url here,
    // so the message names tv_url.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
