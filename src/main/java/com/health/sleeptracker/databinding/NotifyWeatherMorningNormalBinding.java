/*
 * Wraps one inflated notification layout whose root is a LinearLayout. Both inflate overloads
 * inflate the layout resource and pass its root to bind, which looks up eleven required children
 * in a fixed order before building the binding. bind can also be called on a view that was
 * inflated elsewhere. Only the root is stored, so the child lookups act purely as a check that the
 * layout has the expected shape.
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

public final class NotifyWeatherMorningNormalBinding implements ViewBinding {
    /**
     * The layout's top view, set once by the constructor and returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Stores the root without checking any children; bind is the path that verifies them.
     */
    public NotifyWeatherMorningNormalBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * With a null parent the root gets no parent-derived layout params and is left detached.
     */
    @NonNull
    public static NotifyWeatherMorningNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies layout params.
     * Attachment is then done by hand, which means parent must be non-null whenever attachToParent
     * is true, or addView throws NullPointerException.
     */
    @NonNull
    public static NotifyWeatherMorningNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131625276, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so if a required child is missing, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherMorningNormalBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that lookup's
        // value, which the error path below reports. For example, if the third lookup returns
        // null, id is 2131429103 when control leaves the block. Reaching the return inside the
        // block skips the error path entirely.
        missingId: {
            id = 2131429080;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = 2131429081;
            ImageView morningPregnant = ViewBindings.findChildViewById(rootView, id);
            if (morningPregnant == null) {
                break missingId;
            }

            id = 2131429103;
            ImageView weatherTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherTypeImg == null) {
                break missingId;
            }

            id = 2131429104;
            ImageView weatherTypeImgBig = ViewBindings.findChildViewById(rootView, id);
            if (weatherTypeImgBig == null) {
                break missingId;
            }

            id = 2131429185;
            ImageView mediumSizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediumSizeContainer == null) {
                break missingId;
            }

            id = 2131429353;
            LinearLayout unitContainer = ViewBindings.findChildViewById(rootView, id);
            if (unitContainer == null) {
                break missingId;
            }

            id = 2131429354;
            LinearLayout weatherMainRect = ViewBindings.findChildViewById(rootView, id);
            if (weatherMainRect == null) {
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

            id = 2131431007;
            TextView tvTempratureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempratureUnit == null) {
                break missingId;
            }

            id = 2131431041;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here, but only after all eleven children were found.
            return new NotifyWeatherMorningNormalBinding((LinearLayout) rootView);
        }
        // Resolves the numeric ID to its resource name, so the message names the missing view
        // instead of showing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
