/*
 * Binds the fragment_meditation layout: a LinearLayout root holding a MagicIndicator and a
 * ViewPager2. bind looks up the indicator and then the pager, and throws with the resource name of
 * the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMeditationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * bind never looks this view up; it passes the root a second time, so rootLayout and rootView
   * are the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public FragmentMeditationBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager2 viewPager, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeditationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id still set to that lookup's ID.
    missingId: {
      id = 2131430233;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131431256;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Both LinearLayout casts apply to the root, so a root of another class throws
      // ClassCastException before any binding exists.
      return new FragmentMeditationBinding((LinearLayout) rootView, tabIndicator, viewPager, (LinearLayout) rootView);
    }
    // This line runs only after a break and turns the absent ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
