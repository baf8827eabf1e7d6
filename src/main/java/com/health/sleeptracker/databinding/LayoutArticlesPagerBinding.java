/*
 * Gives typed access to an inflated layout whose root is a ConstraintLayout, keeping references to
 * that root and to one bold title view. Both inflate overloads build the view tree and hand it to
 * bind, which fetches the required children by id one after another. If all are present, bind
 * casts the root and calls the constructor; at the first absent child it stops and throws a
 * NullPointerException naming that child's resource.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutArticlesPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView titleText;

  public LayoutArticlesPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull BoldTextView titleText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticlesPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticlesPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout params for the root;
    // attaching happens in the separate addView step, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(2131624796, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticlesPagerBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so on a break it still holds the id that came back null;
    // if the indicator is found but the title is not, the message names the title's id.
    int id;
    missingId: {
      id = 2131430233;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131430870;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = 2131431203;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new LayoutArticlesPagerBinding((ConstraintLayout) rootView, indicator, titleText,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
