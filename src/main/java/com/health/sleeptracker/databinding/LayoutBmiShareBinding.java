/*
 * Binds a ConstraintLayout-rooted layout that contains an included sub-layout, storing two
 * AppCompatTextViews, a FrameLayout and a nested LayoutBmiValueLevelShareBinding. bind resolves
 * its children by id in order, hands the included view to the nested binding's bind, then resolves
 * the FrameLayout; the first missing child throws a NullPointerException naming its id.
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
import android.widget.FrameLayout;
import com.health.sleeptracker.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutBmiShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRlTitle;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  /**
   * Holds a binding object rather than a view; it is produced by passing the child found under its
   * id to LayoutBmiValueLevelShareBinding.bind.
   */
  @NonNull
  public final LayoutBmiValueLevelShareBinding viewBmiValue;

  @NonNull
  public final FrameLayout frameLayout;

  public LayoutBmiShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRlTitle, @NonNull AppCompatTextView tvSubTitle,
      @NonNull LayoutBmiValueLevelShareBinding viewBmiValue, @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvRlTitle = tvRlTitle;
    this.tvSubTitle = tvSubTitle;
    this.viewBmiValue = viewBmiValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBmiShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBmiShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back for bind; attaching is
    // the separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131624801, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBmiShareBinding bind(@NonNull View rootView) {
    // Set before each checked lookup so the break path reports the child that was missing, such as
    // imgLogo's id when clSec1 and imageView were found.
    int id;
    missingId: {
      id = 2131428145;
      ConstraintLayout clSec1 = ViewBindings.findChildViewById(rootView, id);
      if (clSec1 == null) {
        break missingId;
      }

      id = 2131429098;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429128;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = 2131430755;
      AppCompatTextView tvRlTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRlTitle == null) {
        break missingId;
      }

      id = 2131431044;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = 2131431145;
      // Typed as a plain View; it is only passed to the nested bind below and not stored itself.
      View viewBmiValue = ViewBindings.findChildViewById(rootView, id);
      if (viewBmiValue == null) {
        break missingId;
      }
      // Runs only after the outer lookups above succeeded, so those missing views are reported first.
      LayoutBmiValueLevelShareBinding binding_viewBmiValue = LayoutBmiValueLevelShareBinding.bind(viewBmiValue);

      // Checked only after the nested bind has returned normally, so a missing frameLayout is
      // reported only when the included sub-layout bound without throwing.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      // The root cast comes last, so a root of another type surfaces as ClassCastException.
      return new LayoutBmiShareBinding((ConstraintLayout) rootView, tvRlTitle, tvSubTitle,
          binding_viewBmiValue, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
