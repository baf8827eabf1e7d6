/*
 * Binds a tag record layout with a ConstraintLayout root, keeping its RelativeLayout row, its
 * RecyclerView and a tag TextView. The inflate overloads inflate the resource and pass the root to
 * bind. bind looks up the required children in a fixed order, leaves the labeled block at the
 * first null, and throws with that child's resource name. Only a fully resolved layout produces an
 * instance.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class LayoutSleepTagRecordViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by bind under its own id and passed as the second constructor argument.
   */
  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tagText;

  /**
   * The parameters that bind fills in this order are the root, rowLayout, recyclerView and
   * tagText.
   */
  public LayoutSleepTagRecordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rowLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.recyclerView = recyclerView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request. With attachToParent true, parent has
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_sleep_tag_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepTagRecordViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both icon lookups succeed and the row lookup returns null, id still holds
    // the row's id when the break reaches the error path.
    missingId: {
      id = 2131429050;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131429051;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131429966;
      RelativeLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131430030;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430781;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131430870;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131431006;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires a ConstraintLayout root.
      return new LayoutSleepTagRecordViewBinding((ConstraintLayout) rootView, rowLayout,
          recyclerView, tagText);
    }
    // The resource name, rather than the raw integer, makes the message identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
