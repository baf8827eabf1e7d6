/*
 * Gives typed access to the views of a small screen whose root is a LinearLayout. inflate creates
 * the tree from a fixed layout resource and calls bind. bind requires four child ids in order,
 * throws for the first missing one, and keeps three of them. It then adds imageView from an
 * unchecked lookup by R.id name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.health.sleeptracker.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityPressureRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout addLayout;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Holds the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * bind passes arguments by position; contentLayout and rootLayout are both LinearLayout, and
   * back and imageView are both AppCompatImageView, so a reorder here must be matched in bind.
   */
  public ActivityPressureRecordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout addLayout, @NonNull AppCompatImageView back,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView imageView, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.addLayout = addLayout;
    this.back = back;
    this.contentLayout = contentLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params, and addView then
    // requires parent to be non-null.
    View root = inflater.inflate(2131624048, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureRecordBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = 2131428437;
      FrameLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = 2131429009;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = 2131429380;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131431006;
      // title is tested and then dropped; it never reaches the constructor.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Not tested for null, so an absent view does not raise the missing-id exception.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);

      return new ActivityPressureRecordBinding((LinearLayout) rootView, addLayout, back,
          contentLayout, imageView, (LinearLayout) rootView);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
