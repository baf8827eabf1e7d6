/*
 * Binds the home article title row. inflate builds R.layout.item_home_article_title, adds it to
 * the parent only when attachToParent is true, and passes the root to bind. bind requires the
 * moreArticle and title children before it wraps the root as a ConstraintLayout, and getRoot
 * returns that root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemHomeArticleTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemHomeArticleTitleBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeArticleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeArticleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row root, while the parent still provides layout
    // params; addView below handles attaching.
    View root = inflater.inflate(R.layout.item_home_article_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeArticleTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing child: moreArticle is
    // checked before title.
    missingId: {
      id = R.id.moreArticle;
      BoldTextView moreArticle = ViewBindings.findChildViewById(rootView, id);
      if (moreArticle == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemHomeArticleTitleBinding((ConstraintLayout) rootView);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
