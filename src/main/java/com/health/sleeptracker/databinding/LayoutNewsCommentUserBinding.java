/*
 * Holds typed references to the fifteen children of layout_news_comment_user under a
 * ConstraintLayout root: five CardView cards, five CircleImageView avatars and five TextView
 * labels. Both inflate overloads build the view tree and pass it to bind. bind fetches every child
 * by id in a fixed order and builds the holder only when all fifteen are found. The first gap ends
 * the search and raises a NullPointerException naming that id's resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.CircleImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views it
 * was built with. A fresh view tree needs a new instance from bind.
 */
public final class LayoutNewsCommentUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final CardView cardThird;

  @NonNull
  public final CardView cardFourth;

  @NonNull
  public final CardView cardFifth;

  @NonNull
  public final CircleImageView avatarOne;

  @NonNull
  public final CircleImageView avatarTwo;

  @NonNull
  public final CircleImageView avatarThree;

  @NonNull
  public final CircleImageView avatarFour;

  @NonNull
  public final CircleImageView avatarFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * Takes the views in the same order bind finds them: cards first, then avatars, then labels.
   * Swapping two arguments of the same type still compiles, so call sites must keep this order.
   */
  public LayoutNewsCommentUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardFirst, @NonNull CardView cardSecond, @NonNull CardView cardThird,
      @NonNull CardView cardFourth, @NonNull CardView cardFifth,
      @NonNull CircleImageView avatarOne, @NonNull CircleImageView avatarTwo,
      @NonNull CircleImageView avatarThree, @NonNull CircleImageView avatarFour,
      @NonNull CircleImageView avatarFive, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull TextView labelFive) {
    this.rootView = rootView;
    this.cardFirst = cardFirst;
    this.cardSecond = cardSecond;
    this.cardThird = cardThird;
    this.cardFourth = cardFourth;
    this.cardFifth = cardFifth;
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.avatarThree = avatarThree;
    this.avatarFour = avatarFour;
    this.avatarFive = avatarFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsCommentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsCommentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so the inflater can build layout params for the root
    // without adding it. The add happens below only when requested, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_news_comment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsCommentUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id under test at each step, so an early exit leaves it naming exactly the view
    // that was not found. For example, if card_first to card_third are present and card_fourth is
    // missing, the search stops there and reports card_fourth, even if some avatars or labels are
    // also absent.
    missingId: {
      id = R.id.card_first;
      CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.card_third;
      CardView cardThird = ViewBindings.findChildViewById(rootView, id);
      if (cardThird == null) {
        break missingId;
      }

      id = R.id.card_fourth;
      CardView cardFourth = ViewBindings.findChildViewById(rootView, id);
      if (cardFourth == null) {
        break missingId;
      }

      id = R.id.card_fifth;
      CardView cardFifth = ViewBindings.findChildViewById(rootView, id);
      if (cardFifth == null) {
        break missingId;
      }

      id = R.id.avatar_one;
      CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
      if (avatarOne == null) {
        break missingId;
      }

      id = R.id.avatar_two;
      CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
      if (avatarTwo == null) {
        break missingId;
      }

      id = R.id.avatar_three;
      CircleImageView avatarThree = ViewBindings.findChildViewById(rootView, id);
      if (avatarThree == null) {
        break missingId;
      }

      id = R.id.avatar_four;
      CircleImageView avatarFour = ViewBindings.findChildViewById(rootView, id);
      if (avatarFour == null) {
        break missingId;
      }

      id = R.id.avatar_five;
      CircleImageView avatarFive = ViewBindings.findChildViewById(rootView, id);
      if (avatarFive == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.label_five;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutNewsCommentUserBinding((ConstraintLayout) rootView, cardFirst, cardSecond,
          cardThird, cardFourth, cardFifth, avatarOne, avatarTwo, avatarThree, avatarFour,
          avatarFive, labelOne, labelTwo, labelThree, labelFour, labelFive);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows which view was missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
