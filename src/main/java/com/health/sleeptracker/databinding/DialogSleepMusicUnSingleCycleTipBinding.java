/*
 * Inflates or wraps the view tree of R.layout.dialog_sleep_music_un_single_cycle_tip and exposes
 * its FrameLayout root plus six child views as final, non-null fields. Both inflate overloads end
 * in bind. bind looks up eight child IDs in a fixed order inside a labeled block and passes the
 * views it found to the constructor. If any lookup returns null, control leaves the block and bind
 * throws with that ID's resource name, so a binding object is only built once every looked-up view
 * has been found. The references never change after construction, and getRoot hands back the same
 * root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepMusicUnSingleCycleTipBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts whatever view it was given to FrameLayout, so a root of any
     * other type fails with ClassCastException rather than with the missing-ID error.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final BoldTextView primaryText;

    @NonNull
    public final BoldTextView secondaryText;

    @NonNull
    public static DialogSleepMusicUnSingleCycleTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepMusicUnSingleCycleTipBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The tree is always inflated detached. With attachToRoot true the inflater would return
        // the parent instead of the layout root, and bind needs the layout root. The parent still
        // supplies matching LayoutParams.
        View root = inflater.inflate(R.layout.dialog_sleep_music_un_single_cycle_tip, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepMusicUnSingleCycleTipBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found, and the error path reads it from here.
        int id;
        // The labeled block works as a forward jump: each null check breaks past the return and
        // lands on the throw. Lookups run in the order written, so when several views are missing
        // only the first in this order is reported.
        missingId: {
            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.closeImage;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            LinearLayoutCompat contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.primaryText;
            BoldTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            BoldTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.remindHintText;
            TextView remindHintText = ViewBindings.findChildViewById(rootView, id);
            if (remindHintText == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // Reached only when all eight lookups above returned a view. The root is cast here,
            // after the child checks.
            return new DialogSleepMusicUnSingleCycleTipBinding(
                    (FrameLayout) rootView,
                    iconImage,
                    closeImage,
                    contentLayout,
                    titleText,
                    primaryText,
                    secondaryText
            );
        }
        // getResourceName turns the numeric ID into its qualified package:type/entry form. For
        // example, a missing closeImage is reported by its full resource name rather than by an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, which keeps the @NonNull return of bind and
        // of both inflate overloads true.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores each reference as given and does no null checks of its own. The non-null guarantee
     * therefore comes from bind, not from this constructor.
     */
    public DialogSleepMusicUnSingleCycleTipBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatImageView closeImage,
            @NonNull LinearLayoutCompat contentLayout,
            @NonNull TextView titleText,
            @NonNull BoldTextView primaryText,
            @NonNull BoldTextView secondaryText
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the FrameLayout bind received, which is the inflated root, not the parent it may
        // have been added to.
        return rootView;
    }
}
