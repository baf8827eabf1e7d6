/*
 * Binds the sleep sound screen to typed fields, two of which are nested bindings for included
 * layouts: topBar, built from top_bar, and layoutPlayer, built from layout_player. inflate builds
 * R.layout.activity_sleep_sound and hands the root to bind. bind checks the required ids in order,
 * builds each nested binding as soon as its root is found and passes everything to the
 * constructor. If any id is missing, bind throws and no binding is returned.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.view.SleepRecordAssemblyView;

public final class ActivitySleepSoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Its views are reached through topBar's own fields, not through this class.
   */
  @NonNull
  public final LayoutSoundTopBinding topBar;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final LinearLayoutCompat controlsLayout;

  @NonNull
  public final LinearLayoutCompat listLayout;

  /**
   * Filled from the view with id back_icon.
   */
  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final SleepRecordAssemblyView assemblyView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final LayoutSoundPlayerBinding layoutPlayer;

  /**
   * Parameter order differs from field order: playIcon comes before nextIcon and both are
   * AppCompatImageView, so bind must pass the back_icon view first or the two swap silently.
   */
  public ActivitySleepSoundBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSoundTopBinding topBar, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull LinearLayoutCompat controlsLayout,
      @NonNull LinearLayoutCompat listLayout, @NonNull SleepRecordAssemblyView assemblyView,
      @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull LayoutSoundPlayerBinding layoutPlayer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.nextIcon = nextIcon;
    this.controlsLayout = controlsLayout;
    this.listLayout = listLayout;
    this.playIcon = playIcon;
    this.assemblyView = assemblyView;
    this.labelText = labelText;
    this.valueText = valueText;
    this.layoutPlayer = layoutPlayer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_sleep_sound, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static ActivitySleepSoundBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.top_bar;
      // Fetched as a plain View because only the included layout's root is needed to build its
      // binding.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Built as soon as top_bar is found, before any later id here is checked.
      LayoutSoundTopBinding binding_topBar = LayoutSoundTopBinding.bind(topBar);

      id = R.id.back_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.next_icon;
      AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayoutCompat controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      // The id list_layout is also used by ActivitySleepMyRecordBinding, there stored as
      // contentLayout; each bind searches only its own root.
      id = R.id.list_layout;
      LinearLayoutCompat listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.assembly_view;
      SleepRecordAssemblyView assemblyView = ViewBindings.findChildViewById(rootView, id);
      if (assemblyView == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.layout_player;
      View layoutPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayer == null) {
        break missingId;
      }
      LayoutSoundPlayerBinding binding_layoutPlayer = LayoutSoundPlayerBinding.bind(layoutPlayer);

      return new ActivitySleepSoundBinding((LinearLayout) rootView, binding_topBar, playIcon,
          nextIcon, controlsLayout, listLayout, assemblyView, labelText, valueText,
          binding_layoutPlayer);
    }
    // Turns the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
