/*
 * Wraps one inflated notification layout whose root is a RelativeLayout and which requires eight
 * children. Each inflate overload inflates the resource without attaching it, adds it to parent on
 * request, and calls bind on the root. bind looks up the children in a fixed order, and the first
 * one absent ends the call with a NullPointerException naming it. When all are found, bind wraps
 * the root, which is the only view kept.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotifyWeatherQuoteNormalBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Wraps the root as given; no children are checked here.
     */
    public NotifyWeatherQuoteNormalBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherQuoteNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent-based layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherQuoteNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so a non-null parent only provides layout params. Adding the view
        // is a separate step, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(2131625281, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // An exception from bind here leaves an already-attached root inside parent.
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherQuoteNormalBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // A failed lookup exits this block with id naming the missing view. For example, if
        // tvSubSource is absent, id holds 2131431042.
        missingId: {
            id = 2131429011;
            ImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
            if (icLauncher == null) {
                break missingId;
            }

            id = 2131429013;
            ImageView icSleepPlace = ViewBindings.findChildViewById(rootView, id);
            if (icSleepPlace == null) {
                break missingId;
            }

            id = 2131429185;
            ImageView sleepPlaceRoute = ViewBindings.findChildViewById(rootView, id);
            if (sleepPlaceRoute == null) {
                break missingId;
            }

            id = 2131429380;
            LinearLayout flex1 = ViewBindings.findChildViewById(rootView, id);
            if (flex1 == null) {
                break missingId;
            }

            // This cast follows the first four lookups. A root of another type throws
            // ClassCastException only if those four children were found.
            RelativeLayout mainContainer = (RelativeLayout) rootView;
            id = 2131430929;
            TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteText == null) {
                break missingId;
            }

            id = 2131431020;
            TextView tvSleepPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepPlace == null) {
                break missingId;
            }

            id = 2131431041;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            id = 2131431042;
            TextView tvSubSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSubSource == null) {
                break missingId;
            }

            // Only reached when every one of the eight lookups succeeded.
            return new NotifyWeatherQuoteNormalBinding(mainContainer);
        }
        // Looks up the resource name so the error reads as a name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
