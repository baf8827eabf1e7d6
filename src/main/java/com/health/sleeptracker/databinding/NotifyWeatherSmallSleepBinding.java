/*
 * Wraps one inflated notification layout whose root is a LinearLayout and which includes a sleep
 * section. Either inflate overload inflates the resource, attaches it to parent only when asked,
 * and passes the root to bind. bind requires seven children, checked in a fixed order, and keeps
 * only the root. The first missing child causes a NullPointerException naming its resource.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyWeatherSmallSleepBinding implements ViewBinding {
    /**
     * Top view of the layout; the binding holds nothing else.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Skips child validation; only bind performs the presence checks.
     */
    public NotifyWeatherSmallSleepBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherSmallSleepBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherSmallSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so parent only provides layout params. Attachment is manual,
        // so attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131625284, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherSmallSleepBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // Any null lookup jumps past this block with id holding the failing ID. For example, a
        // missing sleepContainer leaves id at 2131431150.
        missingId: {
            id = 2131429011;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = 2131429185;
            ImageView titleMark = ViewBindings.findChildViewById(rootView, id);
            if (titleMark == null) {
                break missingId;
            }

            id = 2131430763;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = 2131430989;
            TextView tvTemprature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemprature == null) {
                break missingId;
            }

            id = 2131431020;
            TextView tvTempratureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempratureUnit == null) {
                break missingId;
            }

            id = 2131431041;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = 2131431150;
            LinearLayout sleepContainer = ViewBindings.findChildViewById(rootView, id);
            if (sleepContainer == null) {
                break missingId;
            }

            // Cast after all seven checks pass; a root of another type throws ClassCastException
            // here.
            return new NotifyWeatherSmallSleepBinding((LinearLayout) rootView);
        }
        // Turns the failing ID into a resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
