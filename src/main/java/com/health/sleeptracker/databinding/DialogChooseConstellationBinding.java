/*
 * Binds a selection dialog with a ConstraintLayout root to an icon and a RecyclerView list.
 * inflate builds the view tree from the numeric layout resource, optionally attaches it to parent,
 * and delegates to bind. bind casts the root first, then checks each child it looks up in a fixed
 * order, and throws a NullPointerException naming the first one absent. A binding exists only when
 * all of them are found.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChooseConstellationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView constellationIcon;

  @NonNull
  public final RecyclerView constellationList;

  public DialogChooseConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView constellationIcon, @NonNull RecyclerView constellationList) {
    this.rootView = rootView;
    this.constellationIcon = constellationIcon;
    this.constellationList = constellationList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(2131624472, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseConstellationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // The root was cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    int id;
    missingId: {
      id = 2131429031;
      AppCompatImageView constellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (constellationIcon == null) {
        break missingId;
      }

      id = 2131429306;
      LinearLayout constellationLayout = ViewBindings.findChildViewById(rootView, id);
      if (constellationLayout == null) {
        break missingId;
      }

      id = 2131430015;
      // The list is searched only after the icon and the LinearLayout were found; if it is
      // missing, id keeps its value for the message.
      RecyclerView constellationList = ViewBindings.findChildViewById(rootView, id);
      if (constellationList == null) {
        break missingId;
      }

      // The root cast done earlier is reused here rather than cast again.
      return new DialogChooseConstellationBinding(rootLayout, constellationIcon,
          constellationList);
    }
    // getResourceName resolves the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
