/*
 * Binds the function dialog layout, which holds four positioned icons, a fetch container, a nested
 * native-ad placeholder and a ViewPager2. inflate loads R.layout.dialog_func and passes its root
 * to bind. bind checks each child in a fixed order, casts the root after the first check, and
 * binds the placeholder subtree through LayoutNativeBig1PlaceholderBinding before the pager is
 * looked up. The resulting holder exposes every checked child except the top container, and any
 * missing one aborts binding with an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;

public final class DialogFuncBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view bound under the name imageTop; the other three icons follow the same
   * naming.
   */
  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final LinearLayout ciFetch;

  /**
   * A nested binding object, so the placeholder's inner views are reached through it rather than
   * through fields on this class.
   */
  @NonNull
  public final LayoutNativeBig1PlaceholderBinding nativePlaceholder;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Argument order must match bind's call: top, left, right, bottom, then ciFetch, the placeholder
   * binding and the pager.
   */
  public DialogFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView topIcon, @NonNull AppCompatImageView leftIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView bottomIcon,
      @NonNull LinearLayout ciFetch, @NonNull LayoutNativeBig1PlaceholderBinding nativePlaceholder,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.topIcon = topIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomIcon = bottomIcon;
    this.ciFetch = ciFetch;
    this.nativePlaceholder = nativePlaceholder;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuncBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit it; attaching is deferred so bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.dialog_func, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuncBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id holding that child's resource id, for the exception below.
    missingId: {
      id = 2131428086;
      // Required but not stored. Its absence is reported before the root cast, so a missing
      // container wins over a wrong root type.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The cast comes after the first check. A non-ConstraintLayout root therefore throws
      // ClassCastException only once the top container has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131428816;
      AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = 2131428855;
      AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = 2131428863;
      AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = 2131428921;
      AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = 2131429233;
      LinearLayout ciFetch = ViewBindings.findChildViewById(rootView, id);
      if (ciFetch == null) {
        break missingId;
      }

      id = 2131431080;
      View nativePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (nativePlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before the pager lookup, so any exception it raises surfaces before
      // the pager is checked and is not caught here.
      LayoutNativeBig1PlaceholderBinding binding_nativePlaceholder = LayoutNativeBig1PlaceholderBinding.bind(nativePlaceholder);

      id = 2131431256;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Maps each image variable to its matching field position and passes the nested binding, not
      // the raw placeholder view.
      return new DialogFuncBinding(root, imageTop, imageLeft,
          imageRight, imageBottom, ciFetch, binding_nativePlaceholder, vp);
    }
    // Names the failing id through its resource name and throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
