/*
 * Binds a data record layout and keeps the root, a record list, date and value texts, a record
 * container, and several plain views. inflate creates the layout and delegates to bind. bind
 * checks four children first, then casts the root, then checks five more. The later lookups use
 * R.id constants where the earlier ones use numeric IDs. Any child not found stops binding, and a
 * NullPointerException names its resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;
import android.widget.LinearLayout;
import com.health.sleeptracker.R;
import android.widget.TextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutDataRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final ThinTextView dateText;

  @NonNull
  public final BoldTextView valueText;

  /**
   * The same object as rootView; bind casts the root itself to fill this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;


  @NonNull

  public final LinearLayout recordContainer;



  @NonNull


  public final View addRecordView;




  @NonNull



  public final View recordEmptyView;





  @NonNull




  public final TextView moreView;






  @NonNull





  public final View hintView;

  /**
   * Takes the root and nine children that bind has already confirmed.
   */
  public LayoutDataRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recordList, @NonNull ThinTextView dateText,
      @NonNull BoldTextView valueText, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout recordContainer, @NonNull View addRecordView, @NonNull View recordEmptyView, @NonNull TextView moreView, @NonNull View hintView) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.moreView = moreView;
    this.recordEmptyView = recordEmptyView;
    this.addRecordView = addRecordView;
    this.recordContainer = recordContainer;
    this.recordList = recordList;
    this.dateText = dateText;
    this.valueText = valueText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDataRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent; the parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(2131624812, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDataRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before every lookup, so after a break it holds exactly the ID that was not
    // found.
    missingId: {
      id = 2131430024;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = 2131430917;
      ThinTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131430918;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430919;
      // Must be present for bind to succeed, though no field keeps it.
      BoldTextView valueIec = ViewBindings.findChildViewById(rootView, id);
      if (valueIec == null) {
        break missingId;
      }

      // The cast comes after the lookups above, so a child missing there is reported before a
      // wrong root type is.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // These IDs come from R.id constants, not numeric IDs, but fail the same way when absent.
      id = R.id.recordContainer;
      LinearLayout recordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.addRecordView;
      // Only descendants of the root are searched, never the root itself.
      View addRecordView = ViewBindings.findChildViewById(rootView, id);
      if (addRecordView == null) {
        break missingId;
      }

      id = R.id.recordEmptyView;
      View recordEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (recordEmptyView == null) {
        break missingId;
      }

      id = R.id.moreView;
      TextView moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed and the cast has passed.
      return new LayoutDataRecordBinding((ConstraintLayout) rootView, recordList, dateText,
          valueText, contentLayout, recordContainer, addRecordView, recordEmptyView, moreView, hintView);
    }
    // Resolves the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
