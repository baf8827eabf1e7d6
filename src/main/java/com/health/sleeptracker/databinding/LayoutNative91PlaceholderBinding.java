/*
 * Inflates or wraps the layout_native_9_1_placeholder layout. The binding holds only its root
 * ConstraintLayout, after bind() has checked that eight child ids are present. inflate() always
 * inflates detached, optionally adds the result to the parent, and then delegates to bind(). A
 * missing child ends binding with a NullPointerException naming its resource.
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

public final class LayoutNative91PlaceholderBinding implements ViewBinding {
    /**
     * The root is the only field; the child views found in bind() are checked for presence but not
     * kept.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public LayoutNative91PlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative91PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes have no parent to build layout
        // params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative91PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, the addView below needs a non-null parent and throws a
        // NullPointerException otherwise.
        View root = inflater.inflate(R.layout.layout_native_9_1_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative91PlaceholderBinding bind(@NonNull View rootView) {

        // Each step stores its id before the lookup, so a break leaves id at the first child not
        // found.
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

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutNative91PlaceholderBinding((ConstraintLayout) rootView);
        }
        // For example, if native3AdLink is the first absent view, the message ends in
        // "id/native3AdLink".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
