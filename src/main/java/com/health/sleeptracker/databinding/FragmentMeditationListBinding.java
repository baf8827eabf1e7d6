/*
 * Binds the fragment_meditation_list layout: a FrameLayout root, a LinearLayout container and a
 * MeditationView. inflate produces the tree, and bind requires both child views, throwing with the
 * resource name of the missing one.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.business.meditation.widget.MeditationView;

public final class FragmentMeditationListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final MeditationView meditationList;

  /**
   * This is the same object as rootView, because bind passes the root for both parameters.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public FragmentMeditationListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout listContainer, @NonNull MeditationView meditationList, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.listContainer = listContainer;
    this.meditationList = meditationList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.fragment_meditation_list, parent, false);
    if (attachToParent) {
      // Only when asked is the root added to parent, and a true flag with a null parent fails at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked before the MeditationView, so if both are absent only the
      // container's ID is reported.
      id = 2131429323;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = 2131431192;
      MeditationView meditationList = ViewBindings.findChildViewById(rootView, id);
      if (meditationList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout twice, once for each root field, and another root class
      // throws ClassCastException here.
      return new FragmentMeditationListBinding((FrameLayout) rootView, listContainer,
          meditationList, (FrameLayout) rootView);
    }
    // id still holds the lookup that returned null, and getResourceName gives its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
