/*
 * Binds the item_article_desc_head layout under a LinearLayout root. bind casts the root first and
 * then requires four children: a ShapeableImageView at ivCover, a CoverShimmerView at
 * ivSwitchImg10, a BoldTextView at tvName and a SourceInfoView at viewSourceInfo. Only the root is
 * stored in the resulting binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.health.sleeptracker.ui.widget.SourceInfoView;
import com.ui.basers.widget.BoldTextView;

public final class ItemArticleDescHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemArticleDescHeadBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleDescHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The view joins parent through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_article_desc_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleDescHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a LinearLayout throws
      // ClassCastException even when every child id is also absent.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ivCover;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSwitchImg10;
      // The view at ivSwitchImg10 must be a CoverShimmerView. A different class there fails the
      // assignment cast, not the null check.
      CoverShimmerView shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSourceInfo;
      // viewSourceInfo is checked last, so it is named in the exception only when the three
      // earlier children were all found.
      SourceInfoView viewSourceInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSourceInfo == null) {
        break missingId;
      }

      return new ItemArticleDescHeadBinding(layout);
    }
    // The id left by the last lookup is converted to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
