/*
 * Binds the views of a BMI history screen: a ConstraintLayout root holding an ad banner container,
 * a RecyclerView, a toolbar with its title, and a LinearLayout. inflate creates the view tree
 * unattached and hands it to bind. bind resolves the children by ID and builds the instance,
 * throwing a NullPointerException that names the first checked child it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.health.sleeptracker.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityBmiHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adBanner;

  @NonNull
  public final RecyclerView bmi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;


  @NonNull

  public final LinearLayout linearLayout;

  public ActivityBmiHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adBanner, @NonNull RecyclerView bmi, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView titleText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.adBanner = adBanner;
    this.bmi = bmi;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmiHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; when attachToParent is true, the addView
    // below does it and requires a non-null parent.
    View root = inflater.inflate(2131623995, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought,
    // skipping the return.
    missingId: {
      id = 2131429323;
      LinearLayout adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = 2131429945;
      RecyclerView bmi = ViewBindings.findChildViewById(rootView, id);
      if (bmi == null) {
        break missingId;
      }

      id = 2131430225;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131430701;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup uses R.id.linearLayout directly, leaves id unchanged and has no null check, so
      // it never leads to the exception below; the root cast to ConstraintLayout throws
      // ClassCastException for any other root class.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);
      return new ActivityBmiHistoryBinding((ConstraintLayout) rootView, adBanner, bmi, toolbar,
          titleText, linearLayout);
    }
    // getResourceName converts the ID into its full resource name for the message, and throws
    // Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
