/*
 * Wraps one inflated notification layout whose root is a LinearLayout. inflate inflates the
 * resource detached, attaches it when asked, and hands the root to bind. bind checks five required
 * children in a fixed order and then wraps the root, which is the only view stored.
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

public final class NotifyWeatherSmallBinding implements ViewBinding {
    /**
     * Root of the layout; also what getRoot returns.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores the root without checking for children.
     */
    public NotifyWeatherSmallBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherSmallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; parent, if given, is used only for layout params.
        // A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(2131625283, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherSmallBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // A null lookup breaks out with id still set to that lookup's ID. For example, if the
        // fourth child is missing, id is 2131431006.
        missingId: {
            id = 2131429080;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = 2131429185;
            ImageView titleMark = ViewBindings.findChildViewById(rootView, id);
            if (titleMark == null) {
                break missingId;
            }

            id = 2131430730;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = 2131431006;
            TextView tvTemprature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemprature == null) {
                break missingId;
            }

            id = 2131431041;
            TextView tvTempratureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempratureUnit == null) {
                break missingId;
            }

            // The cast runs only after all five children were found; a root that is not a
            // LinearLayout then throws ClassCastException.
            return new NotifyWeatherSmallBinding((LinearLayout) rootView);
        }
        // Builds the error message from the resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
