/*
 * Binds the views of the layout_meditation layout to typed final fields. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up one RecyclerView and two
 * BoldTextViews by id and wraps them together with the root. A missing child makes bind throw a
 * NullPointerException naming the first id not found. A root that is not a ConstraintLayout makes
 * the cast throw ClassCastException.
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

public final class LayoutMeditationBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  public final BoldTextView tvGoMeditation;

  public final BoldTextView tvMore;

  public LayoutMeditationBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      BoldTextView tvGoMeditation, BoldTextView tvMore) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvGoMeditation = tvGoMeditation;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added below instead, so parent still
    // supplies layout params; when attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding holds the same root that was just inflated, attached or not.
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id in id before searching, so a break leaves id naming the view that
    // was missing; the checks run recyclerView, tvGoMeditation, tvMore, and the first failure
    // stops the rest.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvGoMeditation;
      BoldTextView tvGoMeditation = ViewBindings.findChildViewById(rootView, id);
      if (tvGoMeditation == null) {
        break missingId;
      }

      id = R.id.tvMore;
      BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new LayoutMeditationBinding((ConstraintLayout) rootView, recyclerView, tvGoMeditation,
          tvMore);
    }
    // getResourceName gives the full package:type/name form of the id, which makes the message
    // below identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
