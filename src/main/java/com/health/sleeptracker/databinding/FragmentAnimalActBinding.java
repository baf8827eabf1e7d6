/*
 * Holds typed references to the views of the fragment_animal_act layout, whose root is a
 * CoordinatorLayout. inflate builds the layout and passes its root to bind. bind first resolves a
 * fixed list of required children by id, stopping at the first missing one with a
 * NullPointerException that names it. It then resolves a further group of views without any check
 * and calls the constructor. The constructor only copies its arguments into final fields, and
 * getRoot returns the root view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import android.widget.FrameLayout;
import com.ui.basers.widget.ThinTextView;

public final class FragmentAnimalActBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout, because bind casts the one root view to fill both fields.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Filled by an unchecked lookup in bind, and passed as the constructor's last argument.
   */
  @NonNull
  public final android.widget.TextView headerTitleText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView iconStart;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView iconEnd;

  @NonNull
  public final LinearLayout sectionFirst;

  @NonNull
  public final LinearLayout sectionSecond;

  @NonNull
  public final LinearLayout sectionThird;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ThinTextView subtitleText;

  @NonNull
  public final ThinTextView captionText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final BoldTextView boldText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final ThinTextView hintText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View divider;

  /**
   * From here through u, fields are set from lookups that bind does not null-check.
   */
  @NonNull
  public final View A;

  @NonNull
  public final AppCompatImageView B;

  @NonNull
  public final ConstraintLayout C;

  @NonNull
  public final View D;

  @NonNull
  public final TextView F;

  @NonNull
  public final TextView G;

  @NonNull
  public final TextView K;

  @NonNull
  public final View L;

  @NonNull
  public final View M;

  @NonNull
  public final View v;

  @NonNull
  public final View x;

  @NonNull
  public final CoordinatorLayout w;

  @NonNull
  public final FrameLayout u;

  /**
   * Parameters are positional, and many share a type (TextView, ThinTextView, View, LinearLayout).
   * bind must pass them in exactly this order: a swap would still compile but would point fields
   * at the wrong views. The order of the assignments below has no effect.
   */
  public FragmentAnimalActBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout header, @NonNull ConstraintLayout content,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView iconStart,
      @NonNull ShapeableImageView avatar, @NonNull AppCompatImageView iconEnd,
      @NonNull LinearLayout sectionFirst, @NonNull LinearLayout sectionSecond,
      @NonNull LinearLayout sectionThird, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull ThinTextView subtitleText,
      @NonNull ThinTextView captionText, @NonNull TextView valueText, @NonNull BoldTextView boldText,
      @NonNull TextView unitText, @NonNull ThinTextView hintText, @NonNull TextView footerText,
      @NonNull View divider, @NonNull View A, @NonNull AppCompatImageView B, @NonNull ConstraintLayout C, @NonNull View D, @NonNull TextView F, @NonNull TextView G, @NonNull TextView K, @NonNull View L, @NonNull View M, @NonNull View v, @NonNull View x, @NonNull CoordinatorLayout w, @NonNull FrameLayout u, @NonNull android.widget.TextView headerTitleText) {
    this.rootView = rootView;
    this.headerTitleText = headerTitleText;
    this.u = u;
    this.w = w;
    this.x = x;
    this.v = v;
    this.M = M;
    this.L = L;
    this.K = K;
    this.G = G;
    this.F = F;
    this.D = D;
    this.C = C;
    this.B = B;
    this.A = A;
    this.header = header;
    this.content = content;
    this.coordinatorLayout = coordinatorLayout;
    this.iconStart = iconStart;
    this.avatar = avatar;
    this.iconEnd = iconEnd;
    this.sectionFirst = sectionFirst;
    this.sectionSecond = sectionSecond;
    this.sectionThird = sectionThird;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueText = valueText;
    this.boldText = boldText;
    this.unitText = unitText;
    this.hintText = hintText;
    this.footerText = footerText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built against any container
   * and the view stays unattached.
   */
  @NonNull
  public static FragmentAnimalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnimalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, and the root is added manually afterwards. A
    // true attachToParent therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_animal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checked ids run in ascending order. When several required views are missing, the one with
   * the smallest id is reported, and the later ones are never looked up.
   */
  @NonNull
  public static FragmentAnimalActBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Falling out of this block by break is the only route to the throw. Success returns from
    // inside it.
    missingId: {
      id = 2131427969;
      // findChildViewById returns a generic result that is cast to the declared type. A view of
      // another class under this id throws ClassCastException instead of breaking out.
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = 2131428094;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131428122;
      ConstraintLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast runs only after header, content and name have been found. A root that is not a
      // CoordinatorLayout fails here only in that case.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = 2131428791;
      AppCompatImageView iconStart = ViewBindings.findChildViewById(rootView, id);
      if (iconStart == null) {
        break missingId;
      }

      id = 2131428822;
      AppCompatImageView tnpIconStart2 = ViewBindings.findChildViewById(rootView, id);
      if (tnpIconStart2 == null) {
        break missingId;
      }

      id = 2131428823;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131428824;
      ShapeableImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428845;
      AppCompatImageView tnpIconEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (tnpIconEnd2 == null) {
        break missingId;
      }

      id = 2131428846;
      AppCompatImageView iconEndExtra = ViewBindings.findChildViewById(rootView, id);
      if (iconEndExtra == null) {
        break missingId;
      }

      id = 2131428869;
      AppCompatImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = 2131428969;
      ImageView imageName = ViewBindings.findChildViewById(rootView, id);
      if (imageName == null) {
        break missingId;
      }

      id = 2131429252;
      LinearLayout sectionFirst = ViewBindings.findChildViewById(rootView, id);
      if (sectionFirst == null) {
        break missingId;
      }

      id = 2131429255;
      LinearLayout sectionSecond = ViewBindings.findChildViewById(rootView, id);
      if (sectionSecond == null) {
        break missingId;
      }

      id = 2131429269;
      LinearLayout sectionThird = ViewBindings.findChildViewById(rootView, id);
      if (sectionThird == null) {
        break missingId;
      }

      id = 2131429282;
      LinearLayout linearFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131429986;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131430369;
      BoldTextView recyclerViewResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewResult == null) {
        break missingId;
      }

      id = 2131430373;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131430410;
      // Several TextView and ThinTextView lookups follow one another. Each id must stay paired
      // with its own variable, or the wrong view ends up in the field.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131430421;
      ThinTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131430471;
      ThinTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = 2131430476;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131430488;
      BoldTextView boldText = ViewBindings.findChildViewById(rootView, id);
      if (boldText == null) {
        break missingId;
      }

      id = 2131430489;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = 2131430492;
      ThinTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131430597;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131430652;
      BoldTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131431084;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Unlike the lookups above, these neither set id nor test for null. A missing view here
      // never stops binding and never appears in the exception message; whatever findChildViewById
      // returns goes straight to the constructor. These ids come from R.id constants rather than
      // literal numbers.
      View A = ViewBindings.findChildViewById(rootView, R.id.A);
      AppCompatImageView B = ViewBindings.findChildViewById(rootView, R.id.B);
      ConstraintLayout C = ViewBindings.findChildViewById(rootView, R.id.C);
      View D = ViewBindings.findChildViewById(rootView, R.id.D);
      TextView F = ViewBindings.findChildViewById(rootView, R.id.F);
      TextView G = ViewBindings.findChildViewById(rootView, R.id.G);
      TextView K = ViewBindings.findChildViewById(rootView, R.id.K);
      View L = ViewBindings.findChildViewById(rootView, R.id.L);
      View M = ViewBindings.findChildViewById(rootView, R.id.M);
      View v = ViewBindings.findChildViewById(rootView, R.id.v);
      View x = ViewBindings.findChildViewById(rootView, R.id.x);
      CoordinatorLayout w = ViewBindings.findChildViewById(rootView, R.id.w);
      FrameLayout u = ViewBindings.findChildViewById(rootView, R.id.u);
      android.widget.TextView headerTitleText = ViewBindings.findChildViewById(rootView, R.id.headerTitleText);
      // The root is cast again here, and the result is the same object as coordinatorLayout.
      return new FragmentAnimalActBinding((CoordinatorLayout) rootView, header, content,
          coordinatorLayout, iconStart, avatar, iconEnd, sectionFirst, sectionSecond, sectionThird,
          recyclerView, titleText, subtitleText, captionText, valueText, boldText, unitText,
          hintText, footerText, divider, A, B, C, D, F, G, K, L, M, v, x, w, u, headerTitleText);
    }
    // For example, if both iconEnd and divider are absent, the iconEnd check runs first and breaks
    // out. id then holds iconEnd's id, the message names that resource, and divider is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
