/*
 * Builds a binding for the item_record_mood layout, a ConstraintLayout, and exposes views through
 * eleven public final fields, two of which hold the root itself. bind looks up fourteen children
 * in a fixed order and stops at the first one missing, throwing a NullPointerException with its
 * resource name. Otherwise bind passes the root and nine of the found views to the constructor.
 * Several fields take names that differ from the ids they are filled from, so the mapping is
 * traced at the constructor call in bind.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemRecordMoodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same ConstraintLayout as rootView, because bind passes root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  /**
   * Filled from the view with id image_cry.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Filled from the view with id image_mood2.
   */
  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Filled from the view with id layout_mood2.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Filled from the view with id recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with id text2.
   */
  @NonNull
  public final BoldTextView primaryText;

  /**
   * Filled from the view with id text2_p.
   */
  @NonNull
  public final BoldTextView secondaryText;

  /**
   * Filled from the view with id tv_type.
   */
  @NonNull
  public final TextView noteText;

  /**
   * Arguments are stored unchanged and in the order the fields are declared, so a caller must pass
   * the views in exactly this order.
   */
  public ItemRecordMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull AppCompatImageView image, @NonNull ShapeableImageView avatar,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull BoldTextView primaryText, @NonNull BoldTextView secondaryText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.layout = layout;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.image = image;
    this.avatar = avatar;
    this.container = container;
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordMoodBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup that returns null breaks out of this block. id then holds the failed id; for
    // example, a layout lacking both image_eye1 and text1 reports image_eye1, because it is
    // checked earlier.
    missingId: {
      // The cast runs before the fourteen lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than a missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.first_group;
      // findChildViewById is generic and casts at the assignment, so a view of the wrong class
      // under an expected id raises ClassCastException.
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.image_cry;
      AppCompatImageView imageCry = ViewBindings.findChildViewById(rootView, id);
      if (imageCry == null) {
        break missingId;
      }

      id = R.id.image_eye1;
      ImageView imageEye1 = ViewBindings.findChildViewById(rootView, id);
      if (imageEye1 == null) {
        break missingId;
      }

      id = R.id.image_mood2;
      ShapeableImageView imageMood2 = ViewBindings.findChildViewById(rootView, id);
      if (imageMood2 == null) {
        break missingId;
      }

      id = R.id.image_eye2;
      ImageView imageEye2 = ViewBindings.findChildViewById(rootView, id);
      if (imageEye2 == null) {
        break missingId;
      }

      id = R.id.image_smile;
      AppCompatImageView imageSmile = ViewBindings.findChildViewById(rootView, id);
      if (imageSmile == null) {
        break missingId;
      }

      id = R.id.layout_mood2;
      RelativeLayout layoutMood2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMood2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      BoldTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      BoldTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2_p;
      BoldTextView text2P = ViewBindings.findChildViewById(rootView, id);
      if (text2P == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The constructor's argument order maps ids to fields. root fills rootView and layout,
      // imageCry fills image, imageMood2 fills avatar, layoutMood2 fills container, text2 and
      // text2P fill primaryText and secondaryText, and tvType fills noteText.
      return new ItemRecordMoodBinding(root, root, firstGroup, secondGroup,
          imageCry, imageMood2, layoutMood2, recyclerView, text2, text2P, tvType);
    }
    // Reached only through a break, so the message names the first id in the sequence that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
