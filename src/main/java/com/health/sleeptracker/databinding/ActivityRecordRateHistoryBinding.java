/*
 * Binds the rating history layout and keeps typed references to its root and six of its children.
 * inflate builds the tree detached, adds it to a parent only if asked, and then calls bind. bind
 * requires seven child ids, checked in a fixed order, and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityRecordRateHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Bound from the recycler_view id.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Bound from the tv_mood_num id, whatever the field name suggests.
   */
  @NonNull
  public final ThinTextView thinText;

  @NonNull
  public final EmptyView emptyView;

  public ActivityRecordRateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull LinearLayout listContainer,
      @NonNull RecyclerView historyList, @NonNull Toolbar toolbar, @NonNull ThinTextView thinText,
      @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.listContainer = listContainer;
    this.historyList = historyList;
    this.toolbar = toolbar;
    this.thinText = thinText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and leaves attaching it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; addView below attaches it only
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordRateHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    // Each missing view breaks out of this block with id holding the id that failed, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // title_text must exist as a BoldTextView but is not stored in the binding, so it is a
      // requirement with no matching field.
      id = R.id.title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_mood_num;
      ThinTextView tvMoodNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodNum == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // thrown here.
      return new ActivityRecordRateHistoryBinding((ConstraintLayout) rootView, headerContainer,
          listContainer, recyclerView, toolbar, tvMoodNum, viewEmpty);
    }
    // If view_empty were missing, id would be R.id.view_empty, and its full resource name would
    // end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
