/*
 * Binds the layout_native_9_placeholder layout and exposes its root and two child containers.
 * inflate() builds the tree without attaching it, adds it to the parent on request, and passes it
 * to bind(). bind() requires eight child ids, checked in a fixed order. The first one missing
 * aborts with a NullPointerException naming that resource.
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

public final class LayoutNative9PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Taken from the view with id native3HeadLine, not from the view with id contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Taken from the view with id placeholderADLayout.
     */
    @NonNull
    public final RelativeLayout infoLayout;

    public LayoutNative9PlaceholderBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutNative9PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative9PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation with attachToParent false still uses parent for layout params. A true flag
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_native_9_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative9PlaceholderBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup in progress, which is what the throw below reports
        // after a break.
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

            id = R.id.native3AdLink;
            AppCompatImageView native3AdLink = ViewBindings.findChildViewById(rootView, id);
            if (native3AdLink == null) {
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

            // Only two of the eight found views reach the binding; the rest serve as presence
            // checks. A root that is not a ConstraintLayout causes a ClassCastException here.
            return new LayoutNative9PlaceholderBinding((ConstraintLayout) rootView, native3HeadLine,
                    placeholderADLayout);
        }
        // getResourceName returns a package:type/entry string, so the message ends in something
        // like "id/placeholderADLayout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
