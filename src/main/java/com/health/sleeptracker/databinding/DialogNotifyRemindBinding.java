/*
 * Builds a holder for the views of the dialog_notify_remind layout. The holder keeps the root
 * ConstraintLayout, one AppCompatImageView, two BoldTextView buttons and a ThinTextView. inflate
 * creates the tree without attaching it, adds it to the parent only on request, and hands the root
 * to bind. bind requires five named children, including llBtn, a LinearLayout that is checked but
 * not stored. Each field is final and set once in the constructor.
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

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogNotifyRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdvice;

  @NonNull
  public final BoldTextView tvClickNever;

  @NonNull
  public final ThinTextView tvContent;

  @NonNull
  public final BoldTextView tvNextTime;

  public DialogNotifyRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdvice, @NonNull BoldTextView tvClickNever,
      @NonNull ThinTextView tvContent, @NonNull BoldTextView tvNextTime) {
    this.rootView = rootView;
    this.ivAdvice = ivAdvice;
    this.tvClickNever = tvClickNever;
    this.tvContent = tvContent;
    this.tvNextTime = tvNextTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotifyRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotifyRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, which bind needs. Attaching is done
    // separately so that this holds for both values of the flag.
    View root = inflater.inflate(R.layout.dialog_notify_remind, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotifyRemindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Here the cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.ivAdvice;
      AppCompatImageView ivAdvice = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvice == null) {
        break missingId;
      }

      id = R.id.llBtn;
      // llBtn must exist for binding to succeed, but the holder does not keep it.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tvClickNever;
      BoldTextView tvClickNever = ViewBindings.findChildViewById(rootView, id);
      if (tvClickNever == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ThinTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNextTime;
      BoldTextView tvNextTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTime == null) {
        break missingId;
      }

      // The arguments follow the field order: image, then tvClickNever, tvContent and tvNextTime.
      return new DialogNotifyRemindBinding(rootView1, ivAdvice, tvClickNever,
          tvContent, tvNextTime);
    }
    // id still names the lookup that failed, because each step overwrites it just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
