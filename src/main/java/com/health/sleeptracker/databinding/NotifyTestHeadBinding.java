/*
 * Binds a layout whose LinearLayout root must contain two TextViews, the title and summary IDs
 * also checked by the test 64 and test normal bindings. bind verifies both children and throws
 * NullPointerException with the resource name of the first one absent. Only then does it cast the
 * root into the binding.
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

public final class NotifyTestHeadBinding implements ViewBinding {
    @NonNull
    public static NotifyTestHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyTestHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // The inflater is asked not to attach, so it returns the inflated root. Attaching is done
        // with addView only when requested.
        View root = inflater.inflate(2131625252, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public final LinearLayout rootView;

    public NotifyTestHeadBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static NotifyTestHeadBinding bind(@NonNull View rootView) {
        // A missing title is reported before a missing summary because the checks run in this
        // order.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131430876);
        if (tvTitle == null) {
            String resourceId = rootView.getResources().getResourceName(2131430876);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        TextView tvSummary = ViewBindings.findChildViewById(rootView, 2131430900);
        if (tvSummary == null) {
            String resourceId = rootView.getResources().getResourceName(2131430900);
            throw new NullPointerException("Missing required view with ID: " + resourceId);
        }

        return new NotifyTestHeadBinding((LinearLayout)rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
