/*
 * Binds the fragment_music_main layout: a LinearLayout root with an AppCompatImageView, a
 * MagicIndicator and a ViewPager2. inflate builds the tree, and bind looks up the three children
 * in order, throwing with the resource name of the first one absent.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMusicMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found at 2131428795, which is a different ID from the one used for the iconImage fields of the
   * fragment_me bindings.
   */
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentMusicMainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which is what bind casts and
    // stores.
    View root = inflater.inflate(R.layout.fragment_music_main, parent, false);
    if (attachToParent) {
      // Attaching happens only on request and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run icon, then indicator, then pager, and the first null leaves id at that view's
      // ID.
      id = 2131428795;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131430230;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131431256;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root class throws ClassCastException once all
      // three lookups have passed.
      return new FragmentMusicMainBinding((LinearLayout) rootView, iconImage, tabIndicator,
          viewPager);
    }
    // Only a break reaches this line, and getResourceName throws if id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
