/*
 * Binds the date-range dialog layout. inflate loads R.layout.dialog_date_range and passes its root
 * to bind, which checks seven required children in a fixed order and stores six of them in final
 * fields, along with the root. The calendar view, the two images and the three text views become
 * public handles for the code that fills and reacts to the dialog. The container checked at the
 * second id only has to exist. Binding is all-or-nothing: either every child is found and a
 * complete holder is returned, or an exception names the first id that was absent.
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

import com.haibin.calendarview.CalendarView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateRangeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final BoldTextView startText;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final BoldTextView endText;

  /**
   * Takes views that are already resolved. bind is the path that makes sure none of them is null
   * before this constructor runs.
   */
  public DialogDateRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatImageView firstImage,
      @NonNull AppCompatImageView secondImage, @NonNull BoldTextView startText,
      @NonNull AppCompatTextView label, @NonNull BoldTextView endText) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.startText = startText;
    this.label = label;
    this.endText = endText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while using false for attachment gives the root layout params that suit the
    // parent without adding it yet, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.dialog_date_range, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateRangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order the ids are listed. If both the calendar and the images were
    // missing, only the calendar's id would be reported, because the first break ends the block.
    missingId: {
      id = 2131428014;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = 2131428162;
      // Required to exist but not stored; bind fails here if this container is gone, even though
      // no field refers to it.
      ConstraintLayout firstContent = ViewBindings.findChildViewById(rootView, id);
      if (firstContent == null) {
        break missingId;
      }

      id = 2131429115;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131429126;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131430727;
      BoldTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = 2131430755;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131430793;
      BoldTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      // The root cast is the last check: a layout whose root is not a ConstraintLayout passes
      // every child lookup and then fails with a ClassCastException.
      return new DialogDateRangeBinding((ConstraintLayout) rootView, calendarView, firstImage,
          secondImage, startText, label, endText);
    }
    // Resolves the id that caused the break into its resource name, and throws it as a
    // NullPointerException with that name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
