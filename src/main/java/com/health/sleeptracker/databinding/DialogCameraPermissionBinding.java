/*
 * Binds a permission dialog layout with a ConstraintLayout root to a permission icon and a message
 * label, and also keeps the root a second time as rootLayout. inflate builds the tree from the
 * numeric layout resource and hands the root to bind. bind checks each child it looks up, in ID
 * order, and throws a NullPointerException naming the first one absent. When every check passes,
 * bind passes the same root object for both rootView and rootLayout.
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
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import com.health.sleeptracker.R;

public final class DialogCameraPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView messageText;

  @NonNull
  public final AppCompatImageView permissionIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogCameraPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView permissionIcon, @NonNull BoldTextView messageText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.messageText = messageText;
    this.permissionIcon = permissionIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind
    // expects.
    View root = inflater.inflate(2131624471, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131428162;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131429031;
      // The permissionIcon field is filled from this lookup.
      AppCompatImageView permissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (permissionIcon == null) {
        break missingId;
      }

      id = 2131429074;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = 2131430763;
      AppCompatTextView messageText1 = ViewBindings.findChildViewById(rootView, id);
      if (messageText1 == null) {
        break missingId;
      }

      id = 2131430793;
      // The messageText field takes this BoldTextView; the text view found just before it has its
      // own ID and type.
      BoldTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131431006;
      BoldTextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // The root is cast and passed twice, so rootLayout and rootView are the same object. A
      // non-ConstraintLayout root throws ClassCastException.
      return new DialogCameraPermissionBinding((ConstraintLayout) rootView, permissionIcon,
          messageText, (ConstraintLayout) rootView);
    }
    // id holds the value of the failed lookup, and getResourceName turns it into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
