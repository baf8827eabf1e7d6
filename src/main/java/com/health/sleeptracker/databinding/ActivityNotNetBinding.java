/*
 * Binds the activity_not_net layout and keeps a single child reference: the text view with id
 * tv_ready, exposed as textView. bind still requires four children by id. A layout lacking
 * iv_not_net, tv_test or tv_test1 therefore fails to bind, even though those views are never
 * stored.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ActivityNotNetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textView;

  public ActivityNotNetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvReady) {
    this.rootView = rootView;
    // The constructor parameter tvReady fills the field named textView.
    this.textView = tvReady;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached; the caller adds
    // getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_not_net, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotNetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookup order decides which id the exception names when several are absent; iv_not_net is
    // checked first.
    missingId: {
      id = R.id.iv_not_net;
      AppCompatImageView ivNotNet = ViewBindings.findChildViewById(rootView, id);
      if (ivNotNet == null) {
        break missingId;
      }

      id = R.id.tv_ready;
      AppCompatTextView tvReady = ViewBindings.findChildViewById(rootView, id);
      if (tvReady == null) {
        break missingId;
      }

      // tv_test and tv_test1 must both be AppCompatTextViews present in the layout, but only their
      // presence matters.
      id = R.id.tv_test;
      AppCompatTextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test1;
      AppCompatTextView tvTest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTest1 == null) {
        break missingId;
      }

      // Only tvReady is passed on; the other three found views are dropped once their presence is
      // confirmed.
      return new ActivityNotNetBinding((ConstraintLayout) rootView, tvReady);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
