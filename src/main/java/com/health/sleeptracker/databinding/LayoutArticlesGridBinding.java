/*
 * Binds layout_articles_grid using the same three child IDs as LayoutArticlesBinding, but keeps
 * only the RecyclerView and the title BoldTextView. bind still requires articles_subtitle_text to
 * exist, looked up here as a plain TextView, before it builds the binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutArticlesGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final BoldTextView titleText;

  public LayoutArticlesGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gridList, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.gridList = gridList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticlesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticlesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand below, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.layout_articles_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticlesGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.articles_list;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      id = R.id.articles_title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle view must be present for bind to return, yet it is dropped after the check;
      // code that needs it must look it up from getRoot.
      id = R.id.articles_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutArticlesGridBinding((ConstraintLayout) rootView, gridList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
