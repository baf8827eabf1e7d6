/*
 * Inflates or wraps the info-articles layout, a ConstraintLayout holding one required
 * RecyclerView. bind either returns a binding that exposes that list or throws with the missing
 * id's name. Both inflate overloads lead into bind.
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

public final class LayoutInfoArticlesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The list found under R.id.article_list. It is non-null once bind returns.
   */
  @NonNull
  public final RecyclerView articleList;

  public LayoutInfoArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articleList) {
    this.rootView = rootView;
    this.articleList = articleList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfoArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfoArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. attaching via addView
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_info_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfoArticlesBinding bind(@NonNull View rootView) {
    int id;
    // With a single id, the labeled block still routes a miss to the shared error path, and id is
    // always R.id.article_list when that path is reached.
    missingId: {
      id = R.id.article_list;
      RecyclerView articleList = ViewBindings.findChildViewById(rootView, id);
      if (articleList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after the
      // lookup passes.
      return new LayoutInfoArticlesBinding((ConstraintLayout) rootView, articleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
