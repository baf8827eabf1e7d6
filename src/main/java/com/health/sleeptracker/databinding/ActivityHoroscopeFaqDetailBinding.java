/*
 * Binds the activity_horoscope_faq_detail layout, a ConstraintLayout root holding a close image
 * and a RecyclerView. inflate builds the tree and passes it to bind, which finds both views and
 * builds the binding, or throws naming the first id it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivityHoroscopeFaqDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  public ActivityHoroscopeFaqDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHoroscopeFaqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHoroscopeFaqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching, if asked for, happens
    // through addView.
    View root = inflater.inflate(R.layout.activity_horoscope_faq_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHoroscopeFaqDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      // The view at R.id.rv must be a RecyclerView, or the cast from the generic result throws
      // ClassCastException.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a ConstraintLayout.
      return new ActivityHoroscopeFaqDetailBinding((ConstraintLayout) rootView, ivClose, rv);
    }
    // For example, if ivClose is found but rv is not, id holds R.id.rv here and the message names
    // rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
