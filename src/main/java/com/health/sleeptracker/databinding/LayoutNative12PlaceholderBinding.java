/*
 * Wraps one inflated layout_native_12_placeholder view tree in typed references to the root
 * ConstraintLayout and its contentLayout and infoLayout children. Both inflate overloads lead to
 * bind. bind looks up each child by id and throws NullPointerException naming the first id it
 * cannot find, so every binding it returns has all three fields set.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the native-ad placeholder of the notice guide. Same shape as the other placeholders: contentLayout is
 * the shimmer card, infoLayout receives the ad view.
 */
public final class LayoutNative12PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    public LayoutNative12PlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout infoLayout) {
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
    public static LayoutNative12PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means no parent LayoutParams can be generated, so the root's own
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative12PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so its LayoutParams type is applied to the root. Attaching is
        // done by hand below, so the returned view is the inflated root itself rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_native_12_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative12PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each lookup stores its id first, so a break leaves id naming the view
        // that was missing.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            return new LayoutNative12PlaceholderBinding((ConstraintLayout) rootView, contentLayout, infoLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
