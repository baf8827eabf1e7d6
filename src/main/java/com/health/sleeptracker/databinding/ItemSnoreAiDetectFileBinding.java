/*
 * Inflates or wraps the item_snore_ai_detect_file layout, whose root is a LinearLayoutCompat, and
 * requires two TextView descendants. inflate delegates to bind. bind casts the root first, then
 * looks up both children in order, and returns a binding over the root or throws naming the absent
 * child.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemSnoreAiDetectFileBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind requires the layout's root to be that class.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemSnoreAiDetectFileBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnoreAiDetectFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnoreAiDetectFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and the addView below does the attaching. It needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_snore_ai_detect_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast precedes both lookups, so a root of another type throws ClassCastException before any
   * id is checked.
   */
  @NonNull
  public static ItemSnoreAiDetectFileBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing id is reported.
    LinearLayoutCompat main = (LinearLayoutCompat) rootView;
    int id;
    // If 2131430456 is found but 2131430546 is not, the break leaves id at 2131430546 and the
    // message names that resource.
    missingId: {
      id = 2131430456;
      TextView dbLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (dbLevelTv == null) {
        break missingId;
      }

      id = 2131430546;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemSnoreAiDetectFileBinding(main);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
