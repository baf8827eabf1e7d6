/*
 * Binds the dialog_sleep_act layout for a dialog built from an icon and a set of styled text
 * views. inflate creates the tree and hands it to bind. bind first casts the root, then requires
 * fifteen child views in a fixed order, and throws naming the first one missing. The result keeps
 * the icon, seven text views and the root in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogSleepActBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout. bind casts it before any lookup, so a wrong root type
   * fails ahead of the missing-view checks.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * ThinTextView and BoldTextView come from com.ui.basers.widget. The views in the layout must be
   * of these classes, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ThinTextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ThinTextView valueText;

  @NonNull
  public final ThinTextView detailText;

  /**
   * bind fills hintText from tv_go_ad, highlightText from tv_go_ad_vip_link and footerText from
   * tv_go_bottom. titleText, dateText, valueText and detailText come from the matching tv_act_
   * ids.
   */
  @NonNull
  public final ThinTextView hintText;

  @NonNull
  public final BoldTextView highlightText;

  @NonNull
  public final ThinTextView footerText;

  /**
   * The constructor stores the views without checking them. Only bind guarantees that each one was
   * actually found in the layout.
   */
  public DialogSleepActBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull ThinTextView titleText,
      @NonNull TextView dateText, @NonNull ThinTextView valueText, @NonNull ThinTextView detailText,
      @NonNull ThinTextView hintText, @NonNull BoldTextView highlightText,
      @NonNull ThinTextView footerText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.highlightText = highlightText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepActBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and has no parent-generated
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to build LayoutParams. The explicit addView attaches the
    // root when asked, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_sleep_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepActBinding bind(@NonNull View rootView) {
    // Casting here, before the labeled block, means a non-ConstraintLayout root throws
    // ClassCastException even when every child view is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a break leaves the failing id in id for the
    // message below. The return runs only after all fifteen lookups succeed.
    missingId: {
      // content_layout, icon_view_background, icon_view_origin, layout_info, tv_go_ad_content,
      // tv_go_ad_desc and tv_go_ad_vip are required. bind throws if any is missing, although no
      // field holds them.
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_view_background;
      AppCompatImageView iconViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (iconViewBackground == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.icon_view_origin;
      AppCompatImageView iconViewOrigin = ViewBindings.findChildViewById(rootView, id);
      if (iconViewOrigin == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.tv_act_title;
      ThinTextView tvActTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActTitle == null) {
        break missingId;
      }

      id = R.id.tv_act_date;
      TextView tvActDate = ViewBindings.findChildViewById(rootView, id);
      if (tvActDate == null) {
        break missingId;
      }

      id = R.id.tv_act_value;
      ThinTextView tvActValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActValue == null) {
        break missingId;
      }

      id = R.id.tv_act_detail;
      ThinTextView tvActDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvActDetail == null) {
        break missingId;
      }

      id = R.id.tv_go_ad;
      ThinTextView tvGoAd = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAd == null) {
        break missingId;
      }

      id = R.id.tv_go_ad_content;
      ThinTextView tvGoAdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAdContent == null) {
        break missingId;
      }

      id = R.id.tv_go_ad_desc;
      ThinTextView tvGoAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_go_ad_vip;
      BoldTextView tvGoAdVip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAdVip == null) {
        break missingId;
      }

      id = R.id.tv_go_ad_vip_link;
      BoldTextView tvGoAdVipLink = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAdVipLink == null) {
        break missingId;
      }

      id = R.id.tv_go_bottom;
      ThinTextView tvGoBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBottom == null) {
        break missingId;
      }

      // Views are assigned to fields by argument position, and several share the ThinTextView
      // type, so reordering these arguments would swap them without a compile error.
      return new DialogSleepActBinding(rootLayout, iconView, tvActTitle,
          tvActDate, tvActValue, tvActDetail, tvGoAd, tvGoAdVipLink, tvGoBottom);
    }
    // This is reached only after a break. The failing id becomes its resource name, so the
    // exception message says which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
