/*
 * Wraps the dialog_location_choose layout: a title, a subtitle and two options, each with an icon
 * and a check icon. inflate produces the tree and bind resolves eight required ids in order. Every
 * view found is kept, under a field name that differs from its layout id, for example location1
 * becomes firstOption and tick2 becomes secondCheckIcon. A missing id stops bind with a
 * NullPointerException naming that id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class DialogLocationChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  /**
   * Found under id location1 in bind; the container for the first option, beside firstIcon and
   * firstCheckIcon.
   */
  @NonNull
  public final ConstraintLayout firstOption;

  @NonNull
  public final ConstraintLayout secondOption;

  /**
   * Found under id tick1, paired with firstOption in the same way that secondCheckIcon (tick2)
   * pairs with secondOption.
   */
  @NonNull
  public final AppCompatImageView firstCheckIcon;

  @NonNull
  public final AppCompatImageView secondCheckIcon;

  /**
   * Arguments map in order to the fields; bind supplies them from the ids dialog_title,
   * dialog_subtitle, icon1, icon2, location1, location2, tick1 and tick2.
   */
  public DialogLocationChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout firstOption, @NonNull ConstraintLayout secondOption,
      @NonNull AppCompatImageView firstCheckIcon, @NonNull AppCompatImageView secondCheckIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.firstCheckIcon = firstCheckIcon;
    this.secondCheckIcon = secondCheckIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the call return the layout root itself, which bind then
    // searches.
    View root = inflater.inflate(R.layout.dialog_location_choose, parent, false);
    // A true flag with a null parent would call addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id records each lookup's resource before it runs, so after a break it identifies the first
    // missing view.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.location1;
      ConstraintLayout location1 = ViewBindings.findChildViewById(rootView, id);
      if (location1 == null) {
        break missingId;
      }

      id = R.id.location2;
      ConstraintLayout location2 = ViewBindings.findChildViewById(rootView, id);
      if (location2 == null) {
        break missingId;
      }

      id = R.id.tick1;
      AppCompatImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      AppCompatImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout root has
      // another type.
      return new DialogLocationChooseBinding((ConstraintLayout) rootView, dialogTitle,
          dialogSubtitle, icon1, icon2, location1, location2, tick1, tick2);
    }
    // Resolves the failing id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
