/*
 * Binds a layout whose LinearLayout root must contain two LinearLayouts and four TextViews. Either
 * inflate overload always ends in bind. bind casts the root first, then checks each required child
 * in turn, and stops at the first one missing with a NullPointerException that names its resource.
 * The returned binding exposes only the root.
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

public final class NotifySugarNormal31Binding implements ViewBinding {
    @NonNull
    public static NotifySugarNormal31Binding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToRoot false, so the view comes back detached and
        // without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifySugarNormal31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is never told to attach; when attachToRoot is true the view is added to
        // parent here, which requires parent to be non-null.
        View root = inflater.inflate(2131625249, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final LinearLayout rootView;

    public NotifySugarNormal31Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifySugarNormal31Binding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type fails with ClassCastException before any
        // child lookup.
        LinearLayout linearLayout = (LinearLayout)rootView;

        // Lookups search beneath the root, and the first missing ID ends bind, so later children
        // are not checked. getResourceName turns the numeric ID into a readable name for the
        // message.
        LinearLayout llLayout = ViewBindings.findChildViewById(rootView, 2131429362);
        if (llLayout == null) {
            String resourceId = rootView.getResources().getResourceName(2131429362);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        LinearLayout llLayout2 = ViewBindings.findChildViewById(rootView, 2131429961);
        if (llLayout2 == null) {
            String resourceId = rootView.getResources().getResourceName(2131429961);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView sugarAfter = ViewBindings.findChildViewById(rootView, 2131430737);
        if (sugarAfter == null) {
            String resourceId = rootView.getResources().getResourceName(2131430737);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView sugarBefer = ViewBindings.findChildViewById(rootView, 2131430830);
        if (sugarBefer == null) {
            String resourceId = rootView.getResources().getResourceName(2131430830);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView summary = ViewBindings.findChildViewById(rootView, 2131430995);
        if (summary == null) {
            String resourceId = rootView.getResources().getResourceName(2131430995);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView value = ViewBindings.findChildViewById(rootView, 2131431006);
        if (value == null) {
            String resourceId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifySugarNormal31Binding(linearLayout);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
