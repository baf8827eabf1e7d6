/*
 * Binds a layout whose LinearLayout root must contain a LinearLayout and three TextViews. Either
 * inflate overload hands the inflated view to bind. bind checks the wrapping LinearLayout, casts
 * the root, then checks the three TextViews in order. The first absent child throws
 * NullPointerException with its resource name. The binding itself keeps only the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyUpdateNormalBinding implements ViewBinding {
    @NonNull
    public static NotifyUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyUpdateNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Inflating without attaching makes inflate return the layout root. addView then attaches
        // it if asked, which needs a non-null parent.
        View root = inflater.inflate(2131625256, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final LinearLayout rootView;

    public NotifyUpdateNormalBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyUpdateNormalBinding bind(@NonNull View rootView) {
        // This is checked before the root cast, so its absence is reported as NullPointerException
        // even when the root has the wrong type.
        LinearLayout wrapLayout = ViewBindings.findChildViewById(rootView, 2131429341);
        if (wrapLayout == null) {
            String resourceId = rootView.getResources().getResourceName(2131429341);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        // Throws ClassCastException here if the root is not a LinearLayout, and the TextView
        // checks after it do not run.
        LinearLayout linearLayout = (LinearLayout)rootView;

        TextView summaryText = ViewBindings.findChildViewById(rootView, 2131430793);
        if (summaryText == null) {
            String resourceId = rootView.getResources().getResourceName(2131430793);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView titleText = ViewBindings.findChildViewById(rootView, 2131430849);
        if (titleText == null) {
            String resourceId = rootView.getResources().getResourceName(2131430849);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView value = ViewBindings.findChildViewById(rootView, 2131431006);
        if (value == null) {
            String resourceId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifyUpdateNormalBinding(linearLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
