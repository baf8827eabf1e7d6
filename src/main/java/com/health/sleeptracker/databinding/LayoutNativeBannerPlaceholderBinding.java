/*
 * Binds the layout_native_banner_placeholder layout and keeps the root plus three child
 * containers. inflate() inflates detached, optionally adds the tree to the parent, and then calls
 * bind(). bind() verifies eight child ids in order and builds the binding only when all are
 * present. Otherwise it throws a NullPointerException naming the first one missing.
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

public final class LayoutNativeBannerPlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Taken from the view with id contentLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Taken from the view with id native3HeadLine.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * Taken from the view with id placeholderADLayout.
     */
    @NonNull
    public final RelativeLayout infoLayout;

    public LayoutNativeBannerPlaceholderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout,
            @NonNull RelativeLayout infoLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeBannerPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The addView below requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_native_banner_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeBannerPlaceholderBinding bind(@NonNull View rootView) {

        // The id is assigned before each lookup, so the first absent view's id survives the break.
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
            // This view becomes the headerLayout field.
            ConstraintLayout headLine = ViewBindings.findChildViewById(rootView, id);
            if (headLine == null) {
                break missingId;
            }

            id = R.id.placeholderADLayout;
            RelativeLayout placeholderADLayout = ViewBindings.findChildViewById(rootView, id);
            if (placeholderADLayout == null) {
                break missingId;
            }

            // Arguments map to rootView, contentLayout, headerLayout and infoLayout in that order.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutNativeBannerPlaceholderBinding((ConstraintLayout) rootView, contentLayout, headLine,
                    placeholderADLayout);
        }
        // The message carries the full resource name of the missing id, ending for example in
        // "id/native3AdLogo".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
