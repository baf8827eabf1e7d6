/*
 * Binds the layout_plan_enter layout: a ConstraintLayout root containing four ViewStubs. inflate
 * builds the tree and defers to bind. bind locates first_stub through fourth_stub in that order
 * and stores each stub as a final field. A successful bind therefore needs all four stubs still in
 * the tree, and any missing one causes a NullPointerException that names its ID.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutPlanEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A reference to the stub itself. A ViewStub removes itself from the hierarchy when inflated, so
   * each stub field serves a single inflate.
   */
  @NonNull
  public final ViewStub firstStub;

  /**
   * The stub with ID second_stub, held as for firstStub.
   */
  @NonNull
  public final ViewStub secondStub;

  /**
   * The stub with ID third_stub.
   */
  @NonNull
  public final ViewStub thirdStub;

  /**
   * The stub with ID fourth_stub.
   */
  @NonNull
  public final ViewStub fourthStub;

  public LayoutPlanEnterBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub firstStub,
      @NonNull ViewStub secondStub, @NonNull ViewStub thirdStub, @NonNull ViewStub fourthStub) {
    this.rootView = rootView;
    this.firstStub = firstStub;
    this.secondStub = secondStub;
    this.thirdStub = thirdStub;
    this.fourthStub = fourthStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlanEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlanEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so bind searches the inflated layout root for the stubs.
    View root = inflater.inflate(R.layout.layout_plan_enter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlanEnterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // bind must run before any stub is inflated, because an inflated stub is no longer in the
      // tree for this lookup to find.
      id = R.id.first_stub;
      ViewStub firstStub = ViewBindings.findChildViewById(rootView, id);
      if (firstStub == null) {
        break missingId;
      }

      id = R.id.second_stub;
      ViewStub secondStub = ViewBindings.findChildViewById(rootView, id);
      if (secondStub == null) {
        break missingId;
      }

      id = R.id.third_stub;
      ViewStub thirdStub = ViewBindings.findChildViewById(rootView, id);
      if (thirdStub == null) {
        break missingId;
      }

      id = R.id.fourth_stub;
      ViewStub fourthStub = ViewBindings.findChildViewById(rootView, id);
      if (fourthStub == null) {
        break missingId;
      }

      // Reached only when all four stubs were found. The root must be a ConstraintLayout for this
      // cast.
      return new LayoutPlanEnterBinding((ConstraintLayout) rootView, firstStub, secondStub,
          thirdStub, fourthStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
