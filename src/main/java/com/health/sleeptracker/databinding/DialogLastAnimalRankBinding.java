/*
 * Wraps the dialog_last_animal_rank layout. inflate creates the tree, and bind resolves eleven
 * required ids in a fixed order before building the result. Three included sub-layouts are bound
 * through their own binding classes, so this result nests a LayoutCurAnimalMatchingBinding and
 * three LayoutTopAnimalBinding objects beside the plain views. The first id that cannot be found
 * stops bind with a NullPointerException naming it. rootView and rootLayout are filled from the
 * same root object.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogLastAnimalRankBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group rankGroup;

  /**
   * A nested binding for the included current-match layout, built by
   * LayoutCurAnimalMatchingBinding.bind on that included view.
   */
  @NonNull
  public final LayoutCurAnimalMatchingBinding curAnimalMatching;

  /**
   * The three top slots share one binding class; each instance is bound to a different included
   * root, so they are independent of each other.
   */
  @NonNull
  public final LayoutTopAnimalBinding topAnimalFirst;

  @NonNull
  public final LayoutTopAnimalBinding topAnimalSecond;

  @NonNull
  public final LayoutTopAnimalBinding topAnimalThird;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final RecyclerView rankList;

  /**
   * bind passes the same root as for rootView, so both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public DialogLastAnimalRankBinding(@NonNull ConstraintLayout rootView, @NonNull Group rankGroup,
      @NonNull LayoutCurAnimalMatchingBinding curAnimalMatching, @NonNull LayoutTopAnimalBinding topAnimalFirst,
      @NonNull LayoutTopAnimalBinding topAnimalSecond, @NonNull LayoutTopAnimalBinding topAnimalThird,
      @NonNull AppCompatImageView badgeImage, @NonNull RecyclerView rankList, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rankGroup = rankGroup;
    this.curAnimalMatching = curAnimalMatching;
    this.topAnimalFirst = topAnimalFirst;
    this.topAnimalSecond = topAnimalSecond;
    this.topAnimalThird = topAnimalThird;
    this.badgeImage = badgeImage;
    this.rankList = rankList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLastAnimalRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLastAnimalRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout's root rather than the parent;
    // bind must receive that root. Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.dialog_last_animal_rank, parent, false);
    // A true flag with a null parent would call addView on null, so attaching needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLastAnimalRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so on a break it holds the first id that was not
    // found, and the later ids are never checked.
    missingId: {
      // block1 is required even though the result does not keep it; a layout without it fails
      // before any other id is tried.
      id = R.id.block1;
      ConstraintLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.rankGroup;
      Group rankGroup = ViewBindings.findChildViewById(rootView, id);
      if (rankGroup == null) {
        break missingId;
      }

      id = R.id.curAnimalMatching;
      View curAnimalMatching = ViewBindings.findChildViewById(rootView, id);
      if (curAnimalMatching == null) {
        break missingId;
      }
      // LayoutCurAnimalMatchingBinding.bind runs before the remaining ids are checked, so anything
      // it raises surfaces ahead of a missing top_animal_first or later id.
      LayoutCurAnimalMatchingBinding binding_curAnimalMatching = LayoutCurAnimalMatchingBinding.bind(curAnimalMatching);

      id = R.id.top_animal_first;
      View topAnimalFirst = ViewBindings.findChildViewById(rootView, id);
      if (topAnimalFirst == null) {
        break missingId;
      }
      // Each top slot is bound immediately after it is found, in the order first, second, third.
      LayoutTopAnimalBinding binding_topAnimalFirst = LayoutTopAnimalBinding.bind(topAnimalFirst);

      id = R.id.top_animal_second;
      View topAnimalSecond = ViewBindings.findChildViewById(rootView, id);
      if (topAnimalSecond == null) {
        break missingId;
      }
      LayoutTopAnimalBinding binding_topAnimalSecond = LayoutTopAnimalBinding.bind(topAnimalSecond);

      id = R.id.top_animal_third;
      View topAnimalThird = ViewBindings.findChildViewById(rootView, id);
      if (topAnimalThird == null) {
        break missingId;
      }
      LayoutTopAnimalBinding binding_topAnimalThird = LayoutTopAnimalBinding.bind(topAnimalThird);

      id = R.id.badgeImage;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      // top_day, top_month and top_week must all be present for bind to succeed, although none of
      // them is stored in the result.
      id = R.id.top_day;
      TextView topDay = ViewBindings.findChildViewById(rootView, id);
      if (topDay == null) {
        break missingId;
      }

      id = R.id.top_month;
      TextView topMonth = ViewBindings.findChildViewById(rootView, id);
      if (topMonth == null) {
        break missingId;
      }

      id = R.id.top_week;
      BoldTextView topWeek = ViewBindings.findChildViewById(rootView, id);
      if (topWeek == null) {
        break missingId;
      }

      // The root is cast twice and passed both as rootView and as rootLayout. A root that is not a
      // ConstraintLayout throws a ClassCastException.
      return new DialogLastAnimalRankBinding((ConstraintLayout) rootView, rankGroup,
          binding_curAnimalMatching, binding_topAnimalFirst, binding_topAnimalSecond,
          binding_topAnimalThird, badgeImage, rankList, (ConstraintLayout) rootView);
    }
    // Converts the recorded id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
