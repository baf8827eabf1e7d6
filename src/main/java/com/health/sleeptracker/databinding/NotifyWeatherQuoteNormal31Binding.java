/*
 * Wraps one inflated notification layout whose root is a RelativeLayout and which holds eight
 * required children. The inflate overloads inflate the resource detached, optionally add it to
 * parent, and then delegate to bind. bind searches for the children in a fixed order and wraps the
 * root once all are found. On the first absent child it reports that child's resource name in a
 * NullPointerException. Callers get back only the root view.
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

public final class NotifyWeatherQuoteNormal31Binding implements ViewBinding {
    /**
     * Root view of the layout, set once by the constructor.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Stores the root unchecked; validation of children happens only in bind.
     */
    public NotifyWeatherQuoteNormal31Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyWeatherQuoteNormal31Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps only its own layout attributes and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyWeatherQuoteNormal31Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. When attachToParent is true, parent must not be null, since addView is then called
        // on it.
        View root = inflater.inflate(2131625282, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a failed check throws while the root is already a
        // child of parent.
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherQuoteNormal31Binding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // A missing child breaks out with id still set to its ID. For example, if flex1 is absent,
        // id is 2131429380 and its name is reported.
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

            // The cast comes after four lookups. A root that is not a RelativeLayout therefore
            // throws ClassCastException only when those four children exist; an earlier missing
            // child throws NullPointerException first.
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

            // Reached only when all eight children were found.
            return new NotifyWeatherQuoteNormal31Binding(mainContainer);
        }
        // Converts the failing ID into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
