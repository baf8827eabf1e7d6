/*
 * Binds layout_animal_rank_header. It holds three included rows, each wrapped in its own
 * LayoutTopAnimalBinding, an icon, a header LinearLayout, three BoldTextView texts, and an
 * included rank list wrapped in LayoutRankHeaderListBinding. bind walks the children in a fixed
 * order and binds each include as soon as its view is found, so a failure inside a nested bind
 * comes out before any later child here is checked. Several IDs must be present for bind to pass
 * but are not kept as fields.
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

public final class LayoutAnimalRankHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for the first_rank_row include; the row's own views are reached through its
   * fields.
   */
  @NonNull
  public final LayoutTopAnimalBinding firstRankRow;

  @NonNull
  public final LayoutTopAnimalBinding secondRankRow;

  @NonNull
  public final LayoutTopAnimalBinding thirdRankRow;

  @NonNull
  public final AppCompatImageView rankIcon;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * titleText, subtitleText and valueText are filled from rank_title_text, rank_subtitle_text and
   * rank_value_text; the view with ID title_text is only checked by bind and is not stored.
   */
  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final BoldTextView subtitleText;

  @NonNull
  public final BoldTextView valueText;

  @NonNull
  public final LayoutRankHeaderListBinding rankHeaderLayout;

  public LayoutAnimalRankHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTopAnimalBinding firstRankRow,
      @NonNull LayoutTopAnimalBinding secondRankRow,
      @NonNull LayoutTopAnimalBinding thirdRankRow, @NonNull AppCompatImageView rankIcon,
      @NonNull LinearLayout headerLayout, @NonNull BoldTextView titleText,
      @NonNull BoldTextView subtitleText, @NonNull BoldTextView valueText, @NonNull LayoutRankHeaderListBinding rankHeaderLayout) {
    this.rootView = rootView;
    this.rankHeaderLayout = rankHeaderLayout;
    this.firstRankRow = firstRankRow;
    this.secondRankRow = secondRankRow;
    this.thirdRankRow = thirdRankRow;
    this.rankIcon = rankIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimalRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimalRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done by hand, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_animal_rank_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimalRankHeaderBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.first_rank_row;
      View firstRankRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRankRow == null) {
        break missingId;
      }
      // The include's root view goes to LayoutTopAnimalBinding.bind at once; any exception it
      // throws leaves this method directly and skips the missing-ID message below.
      LayoutTopAnimalBinding binding_firstRankRow = LayoutTopAnimalBinding.bind(firstRankRow);

      id = R.id.second_rank_row;
      View secondRankRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRankRow == null) {
        break missingId;
      }
      LayoutTopAnimalBinding binding_secondRankRow = LayoutTopAnimalBinding.bind(secondRankRow);

      id = R.id.third_rank_row;
      View thirdRankRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRankRow == null) {
        break missingId;
      }
      LayoutTopAnimalBinding binding_thirdRankRow = LayoutTopAnimalBinding.bind(thirdRankRow);

      id = R.id.rank_icon;
      AppCompatImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // label_layout, title_text and view_more_text are required here but dropped after the check,
      // so removing any of them from the layout makes bind throw even though no field uses it.
      id = R.id.label_layout;
      LinearLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      BoldTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.rank_title_text;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rank_subtitle_text;
      BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.rank_value_text;
      BoldTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.view_more_text;
      BoldTextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreText == null) {
        break missingId;
      }

      id = R.id.rankHeaderLayout;
      View rankHeaderLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (rankHeaderLayoutView == null) {
        break missingId;
      }
      // The rank list block is an include of layout_rank_header_list.
      LayoutRankHeaderListBinding rankHeaderLayout = LayoutRankHeaderListBinding.bind(rankHeaderLayoutView);

      // The argument order must match the constructor: the three row bindings, the icon, the
      // header layout, the three rank texts, then the rank list binding. The root cast throws if
      // the layout's root is not a ConstraintLayout.
      return new LayoutAnimalRankHeaderBinding((ConstraintLayout) rootView, binding_firstRankRow,
          binding_secondRankRow, binding_thirdRankRow, rankIcon, headerLayout, titleText,
          subtitleText, valueText, rankHeaderLayout);
    }
    // id holds the ID whose lookup returned null: if rank_icon is missing after all three rows
    // have bound, the message names rank_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
