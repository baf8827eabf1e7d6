/*
 * Builds a typed handle over R.layout.dialog_sleep_tag: its ConstraintLayout root plus nine child
 * views, among them a RecyclerView, a SwitchCompat and a NestedScrollView. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind. bind resolves eleven IDs in
 * sequence, stops at the first one that returns null, and throws with its resource name. Only when
 * all eleven resolve does it construct the binding. The fields are final and set once, so callers
 * work with the views through these fixed references.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepTagBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RelativeLayout relativeContainer;

    @NonNull
    public final RecyclerView tagList;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Set from the view found under R.id.tagTitleText, so this field's name and its ID differ.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final BoldTextView subtitleText;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public static DialogSleepTagBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form passes a null parent and false, so no LayoutParams come from a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepTagBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the layout's root, which bind then
        // casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.dialog_sleep_tag, parent, false);
        // Adds the root only on request. A true flag requires a non-null parent, since addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepTagBinding bind(@NonNull View rootView) {
        // Each step assigns id before its lookup, so the value that reaches the throw is always
        // the ID whose lookup failed. Any new lookup added here has to keep this assign-then-check
        // pattern, or the message would name the wrong view.
        int id;
        // Labeled block: every break leaves it early and skips the return at its end.
        missingId: {
            id = R.id.frameContainer;
            // findChildViewById returns null when nothing under rootView carries the ID. Its
            // result is generic, so a view of another class under this ID fails with
            // ClassCastException at this assignment instead of taking the null path.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.headerImage;
            ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            id = R.id.relativeBackground;
            RelativeLayout relativeBackground = ViewBindings.findChildViewById(rootView, id);
            if (relativeBackground == null) {
                break missingId;
            }

            id = R.id.relativeContainer;
            RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (relativeContainer == null) {
                break missingId;
            }

            id = R.id.tagList;
            RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
            if (tagList == null) {
                break missingId;
            }

            id = R.id.toggleSwitch;
            SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, id);
            if (toggleSwitch == null) {
                break missingId;
            }

            id = R.id.tagTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            BoldTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast after every child lookup has succeeded, so a missing child view is
            // reported before a wrong root type would be.
            return new DialogSleepTagBinding(
                    (ConstraintLayout) rootView,
                    frameContainer,
                    relativeContainer,
                    tagList,
                    toggleSwitch,
                    titleText,
                    subtitleText,
                    headerText,
                    footerText,
                    scrollView
            );
        }
        // On the error path, id still holds the last assigned value. For example, if scrollView
        // alone is missing, the message names R.id.scrollView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parameters must keep the order of bind's call. titleText, headerText and footerText share
     * the TextView type, so swapping two of them would still compile but bind the wrong views.
     */
    public DialogSleepTagBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull RelativeLayout relativeContainer,
            @NonNull RecyclerView tagList,
            @NonNull SwitchCompat toggleSwitch,
            @NonNull TextView titleText,
            @NonNull BoldTextView subtitleText,
            @NonNull TextView headerText,
            @NonNull TextView footerText,
            @NonNull NestedScrollView scrollView
    ) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.relativeContainer = relativeContainer;
        this.tagList = tagList;
        this.toggleSwitch = toggleSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.footerText = footerText;
        this.scrollView = scrollView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ConstraintLayout stored at construction, the same object bind received.
        return rootView;
    }
}
