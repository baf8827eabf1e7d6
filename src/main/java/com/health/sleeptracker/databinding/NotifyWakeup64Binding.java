/*
 * Binds a layout whose root is a RelativeLayout, unlike the LinearLayout roots of the other
 * bindings here, containing two ImageViews and two TextViews. Inflation flows through bind. bind
 * checks both ImageViews, casts the root, then checks both TextViews, throwing
 * NullPointerException at the first missing child.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyWakeup64Binding implements ViewBinding {
    @NonNull
    public static NotifyWakeup64Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWakeup64Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // inflate is told not to attach, so it returns this layout's root. addView attaches it
        // afterwards when requested, which requires a non-null parent.
        View root = inflater.inflate(2131625259, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final RelativeLayout rootView;

    public NotifyWakeup64Binding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWakeup64Binding bind(@NonNull View rootView) {
        // The two ImageView checks run before the cast, so a missing bg or iv is reported even
        // when the root is not a RelativeLayout.
        ImageView bg = ViewBindings.findChildViewById(rootView, 2131429011);
        if (bg == null) {
            String resourceId = rootView.getResources().getResourceName(2131429011);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        ImageView iv = ViewBindings.findChildViewById(rootView, 2131429074);
        if (iv == null) {
            String resourceId = rootView.getResources().getResourceName(2131429074);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        // Throws ClassCastException here if the root is any other type, after which the TextView
        // checks are skipped.
        RelativeLayout relativeLayout = (RelativeLayout)rootView;

        TextView tvSummary = ViewBindings.findChildViewById(rootView, 2131430900);
        if (tvSummary == null) {
            String resourceId = rootView.getResources().getResourceName(2131430900);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView tvTime = ViewBindings.findChildViewById(rootView, 2131431018);
        if (tvTime == null) {
            String resourceId = rootView.getResources().getResourceName(2131431018);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifyWakeup64Binding(relativeLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
