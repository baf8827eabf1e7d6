/*
 * Builds a binding for the item_record_mood2 layout that holds its ConstraintLayout root. Both
 * inflate overloads end in bind. bind casts the root first, then requires image_cry, image_smile,
 * recyclerView, text2 and tv_type in that order. It throws a NullPointerException naming the first
 * missing id and otherwise stores only the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemRecordMood2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemRecordMood2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordMood2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordMood2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back. The parent, if one is passed, gets the
    // view through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_record_mood2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordMood2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // A failed lookup breaks here with id still holding that view's id.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // ahead of any missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.image_cry;
      AppCompatImageView imageCry = ViewBindings.findChildViewById(rootView, id);
      if (imageCry == null) {
        break missingId;
      }

      id = R.id.image_smile;
      AppCompatImageView imageSmile = ViewBindings.findChildViewById(rootView, id);
      if (imageSmile == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast to RecyclerView at this assignment. A
      // view of another class under this id raises ClassCastException rather than the missing-view
      // error.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemRecordMood2Binding(root);
    }
    // This line is reached only through a break, and getResourceName turns id into a name such as
    // package:id/text2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
