/*
 * Wraps one inflated notification layout whose root is a LinearLayout and which carries more
 * required children than the plain morning layout. inflate always inflates the resource detached
 * and then attaches it by hand if asked. It passes the root to bind, which checks twenty children
 * in a fixed order. If every check passes, bind wraps the root; the first absent child ends
 * binding with a NullPointerException naming its resource.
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

public final class NotifyWeatherMorningNormalSleepBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is the only view this binding keeps.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Accepts a root without verifying its children; callers that need the checks go through bind.
     */
    public NotifyWeatherMorningNormalSleepBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params come from the layout alone and the view
     * stays detached.
     */
    @NonNull
    public static NotifyWeatherMorningNormalSleepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps parent as a source of layout params only. Attachment
     * happens afterwards, so attachToParent set to true with a null parent fails in addView with a
     * NullPointerException.
     */
    @NonNull
    public static NotifyWeatherMorningNormalSleepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131625278, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after an attachment, the half-valid root remains in parent.
        return bind(root);
    }

    @NonNull
    public static NotifyWeatherMorningNormalSleepBinding bind(@NonNull View rootView) {
        // Each required child is checked in turn; the first missing ID is reported.
        int id;
        // Each failed lookup breaks to the error path with id left at the value being searched
        // for. For example, if vTag2 is absent, id holds 2131430997 and that resource's name is
        // reported.
        missingId: {
            id = 2131428533;
            ImageView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = 2131428534;
            ImageView morningPregnant = ViewBindings.findChildViewById(rootView, id);
            if (morningPregnant == null) {
                break missingId;
            }

            id = 2131428535;
            ImageView weatherThemeImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherThemeImg == null) {
                break missingId;
            }

            id = 2131428536;
            ImageView weatherTypeImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherTypeImg == null) {
                break missingId;
            }

            id = 2131429011;
            ImageView weatherTypeImgBig = ViewBindings.findChildViewById(rootView, id);
            if (weatherTypeImgBig == null) {
                break missingId;
            }

            id = 2131429185;
            ImageView mediumSizeContainer = ViewBindings.findChildViewById(rootView, id);
            if (mediumSizeContainer == null) {
                break missingId;
            }

            id = 2131429388;
            LinearLayout unitContainer = ViewBindings.findChildViewById(rootView, id);
            if (unitContainer == null) {
                break missingId;
            }

            // The cast happens after the first seven lookups and before the rest. So a root that
            // is not a LinearLayout throws ClassCastException once those seven children are found,
            // even if a later child is also missing. If one of the first seven is missing, the
            // NullPointerException path wins instead.
            LinearLayout mainContainer = (LinearLayout) rootView;
            id = 2131430763;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = 2131430884;
            TextView tvTemprature = ViewBindings.findChildViewById(rootView, id);
            if (tvTemprature == null) {
                break missingId;
            }

            id = 2131430885;
            TextView tvTempratureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempratureUnit == null) {
                break missingId;
            }

            id = 2131430886;
            TextView tvWeatherType = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherType == null) {
                break missingId;
            }

            id = 2131430914;
            TextView tvSleepStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepStatus == null) {
                break missingId;
            }

            id = 2131430915;
            TextView tvSleepStatusTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepStatusTime == null) {
                break missingId;
            }

            id = 2131430989;
            TextView vTag1 = ViewBindings.findChildViewById(rootView, id);
            if (vTag1 == null) {
                break missingId;
            }

            id = 2131430997;
            TextView vTag2 = ViewBindings.findChildViewById(rootView, id);
            if (vTag2 == null) {
                break missingId;
            }

            id = 2131430998;
            TextView vTag3 = ViewBindings.findChildViewById(rootView, id);
            if (vTag3 == null) {
                break missingId;
            }

            id = 2131430999;
            TextView vTag4 = ViewBindings.findChildViewById(rootView, id);
            if (vTag4 == null) {
                break missingId;
            }

            id = 2131431020;
            TextView tvSleepPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepPlace == null) {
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

            // Reached only when all twenty lookups returned non-null views.
            return new NotifyWeatherMorningNormalSleepBinding(mainContainer);
        }
        // getResourceName turns the ID into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
