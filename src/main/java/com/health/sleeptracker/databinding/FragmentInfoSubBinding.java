/*
 * Binds the info sub-page layout, a FrameLayout root wrapping an InfoArticleView. inflate delivers
 * the root to bind. bind requires view_article and otherwise throws a NullPointerException
 * carrying that ID's resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.info.widget.InfoArticleView;

public final class FragmentInfoSubBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and stores it under both fields.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final InfoArticleView articleView;

  public FragmentInfoSubBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull InfoArticleView articleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.articleView = articleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the FrameLayout root itself for bind. Attaching happens
    // separately and only when requested, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_info_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoSubBinding bind(@NonNull View rootView) {
    // The root view itself is also exposed as a bound view.
    FrameLayout frameLayout = (FrameLayout) rootView;

    // Only one ID is checked, so on failure id is always R.id.view_article.
    int id;
    missingId: {
      id = R.id.view_article;
      InfoArticleView viewArticle = ViewBindings.findChildViewById(rootView, id);
      if (viewArticle == null) {
        break missingId;
      }

      // rootView and frameLayout receive the same reference. The second cast repeats the earlier
      // one and cannot fail once that one has passed.
      return new FragmentInfoSubBinding((FrameLayout) rootView, frameLayout, viewArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
