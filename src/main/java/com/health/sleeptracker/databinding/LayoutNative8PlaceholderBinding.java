/*
 * Binds the layout_native_8_placeholder layout and exposes the root plus two child containers
 * taken from it. inflate() builds the tree without attaching it, adds it to the parent if asked,
 * then calls bind(). bind() checks seven required ids in order and fails on the first one that is
 * absent. Unlike the other placeholder bindings here, this one does not require a native3AdLink
 * view.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class LayoutNative8PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled by bind() from the view with id native3HeadLine, not from the view with id
     * contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled by bind() from the view with id placeholderADLayout.
     */
    @NonNull
    public final RelativeLayout infoLayout;

    public LayoutNative8PlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout infoLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative8PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative8PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true, parent must be non-null for
        // the addView on the next line.
        View root = inflater.inflate(R.layout.layout_native_8_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative8PlaceholderBinding bind(@NonNull View rootView) {

        // Holds the id being looked up, so after a break it names the first missing child in check
        // order.
        int id;
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.native3AdChoice;
            AppCompatImageView native3AdChoice = ViewBindings.findChildViewById(rootView, id);
            if (native3AdChoice == null) {
                break missingId;
            }

            id = R.id.native3AdLogo;
            ShapeableImageView native3AdLogo = ViewBindings.findChildViewById(rootView, id);
            if (native3AdLogo == null) {
                break missingId;
            }

            id = R.id.native3AdMediaView;
            AppCompatImageView native3AdMediaView = ViewBindings.findChildViewById(rootView, id);
            if (native3AdMediaView == null) {
                break missingId;
            }

            id = R.id.native3AdStar;
            ShapeableImageView native3AdStar = ViewBindings.findChildViewById(rootView, id);
            if (native3AdStar == null) {
                break missingId;
            }

            id = R.id.native3HeadLine;
            ConstraintLayout native3HeadLine = ViewBindings.findChildViewById(rootView, id);
            if (native3HeadLine == null) {
                break missingId;
            }

            id = R.id.placeholderADLayout;
            RelativeLayout placeholderADLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderADLayout == null) {
                break missingId;
            }

            // All seven checks passed; only native3HeadLine and placeholderADLayout are stored.
            // The cast fails with ClassCastException for a root that is not a ConstraintLayout.
            return new LayoutNative8PlaceholderBinding((ConstraintLayout) rootView, native3HeadLine,
                    placeholderADLayout);
        }
        // The message ends in the entry name of the missing id, such as "id/native3AdStar" when
        // that is the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
