/*
 * Wraps one inflated notification layout whose root is a RelativeLayout. Either inflate overload
 * inflates the resource, attaches it to parent only on request, and passes the root to bind. bind
 * requires four specific children and stores nothing but the root. A missing child surfaces as a
 * NullPointerException that carries the resource name.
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

public final class NotifyWeatherQuoteHeadBinding implements ViewBinding {
    /**
     * The only view held by this binding; getRoot returns it.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Wraps a root directly, skipping the child validation done in bind.
     */
    public NotifyWeatherQuoteHeadBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherQuoteHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherQuoteHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; parent, when given, just supplies layout params. Manual
        // attachment follows, so attachToParent requires a non-null parent.
        View root = inflater.inflate(2131625280, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherQuoteHeadBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // On a null lookup, control jumps past this block with id equal to the ID that failed. For
        // example, a missing source text view leaves id at 2131431041.
        missingId: {
            id = 2131429011;
            ImageView icLauncher = ViewBindings.findChildViewById(rootView, id);
            if (icLauncher == null) {
                break missingId;
            }

            // This cast sits after the first check, so a root that is not a RelativeLayout fails
            // with ClassCastException only once that first child has been found.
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

            return new NotifyWeatherQuoteHeadBinding(mainContainer);
        }
        // Resolves the ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
