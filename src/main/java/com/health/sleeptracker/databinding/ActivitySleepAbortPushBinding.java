/*
 * Gives the abort-push screen typed access to the close icon, confirm text and content container
 * of the activity_sleep_abort_push layout. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child and builds the instance, or throws if one is
 * absent. bind also works on a root inflated elsewhere, but that root must be a ConstraintLayout
 * because bind casts it to fill rootView.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the page opened from the "sleep monitoring stopped" push.
 */
public final class ActivitySleepAbortPushBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final ConstraintLayout contentLayout;

    public ActivitySleepAbortPushBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImageView, @NonNull TextView confirmText, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.confirmText = confirmText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySleepAbortPushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySleepAbortPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach fixed at false still lets parent supply layout params, while
        // attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.activity_sleep_abort_push, parent, false);
        // A true flag needs a non-null parent; the one-argument overload passes null with false,
        // so it never reaches addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySleepAbortPushBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the missing
        // view's id, so the single throw site below serves all three checks.
        missingId: {
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.confirmText;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            return new ActivitySleepAbortPushBinding((ConstraintLayout) rootView, closeImageView, confirmText, contentLayout);
        }
        // getResourceName gives a package:type/entry name; if closeImageView is found but
        // confirmText is not, the message ends in <package>:id/confirmText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
