/*
 * Wraps one inflated notification layout whose root is a RelativeLayout. inflate always inflates
 * the resource without attaching it, attaches it when requested, and hands the root to bind. bind
 * confirms four required children in a fixed order and keeps only the root.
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

public final class NotifyWeatherQuote64Binding implements ViewBinding {
    /**
     * Top view of the layout, exposed through getRoot.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Performs no child checks; only bind validates the layout.
     */
    public NotifyWeatherQuote64Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherQuote64Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherQuote64Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only contributes layout params; a true attachToParent
        // needs a non-null parent for addView.
        View root = inflater.inflate(2131625279, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherQuote64Binding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // A null lookup breaks here with id holding the missing ID. For example, if the quote text
        // view is absent, id is 2131430929.
        missingId: {
            id = 2131429011;
            ImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
            if (icLauncher == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Because this cast follows the first lookup, a
            // wrong root type throws ClassCastException only when that first child exists.
            RelativeLayout mainContainer = (RelativeLayout) rootView;
            id = 2131430900;
            ImageView icQuoteRight = ViewBindings.findChildViewById(rootView, id);
            if (icQuoteRight == null) {
                break missingId;
            }

            id = 2131430929;
            TextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
            if (tvQuoteText == null) {
                break missingId;
            }

            id = 2131431041;
            TextView tvSource = ViewBindings.findChildViewById(rootView, id);
            if (tvSource == null) {
                break missingId;
            }

            return new NotifyWeatherQuote64Binding(mainContainer);
        }
        // Names the missing resource rather than reporting a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
