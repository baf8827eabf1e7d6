/*
 * Binds the layout_music_assembly_view layout to typed fields for two BoldTextViews and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind checks tvGoMeditation, tvMore and rvMusic in that order and throws a
 * NullPointerException naming the first missing id. The RecyclerView is exposed as recyclerView
 * even though its layout id is rvMusic.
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

public final class LayoutMusicAssemblyViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final BoldTextView tvGoMeditation;

  public final BoldTextView tvMore;

  /**
   * Holds the view found under R.id.rvMusic; code that searches the tree by id must use that id,
   * not one named recyclerView.
   */
  public final RecyclerView recyclerView;

  /**
   * Parameter order differs from lookup order: recyclerView comes second here but is found last in
   * bind, and bind passes it in this position.
   */
  public LayoutMusicAssemblyViewBinding(ConstraintLayout rootView, RecyclerView recyclerView,
      BoldTextView tvGoMeditation, BoldTextView tvMore) {
    this.rootView = rootView;
    this.tvGoMeditation = tvGoMeditation;
    this.tvMore = tvMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_music_assembly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMusicAssemblyViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so leaving this block early keeps the id of the view
    // that failed.
    missingId: {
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

      id = R.id.rvMusic;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups; a root of another type throws
      // ClassCastException.
      return new LayoutMusicAssemblyViewBinding((ConstraintLayout) rootView, recyclerView,
          tvGoMeditation, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
