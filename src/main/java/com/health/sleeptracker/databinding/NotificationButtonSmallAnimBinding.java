/*
 * Exposes the FrameLayout root of an inflated layout after bind confirms that one ViewFlipper
 * child exists. That child is not kept in a field. Both inflate overloads pass their result to
 * bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationButtonSmallAnimBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public NotificationButtonSmallAnimBinding(FrameLayout frameLayout) {
        this.rootLayout = frameLayout;
    }

    @NonNull
    public static NotificationButtonSmallAnimBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotificationButtonSmallAnimBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates unattached so the returned View is the layout root. When z is true, viewGroup
        // must be non-null for addView.
        View inflate = layoutInflater.inflate(2131625130, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static NotificationButtonSmallAnimBinding bind(@NonNull View view) {
        // The ViewFlipper ID checked here is the same one NotificationButtonBigAnimBinding checks,
        // though the layout inflated here differs.
        if (((ViewFlipper) ViewBindings.findChildViewById(view, 2131431156)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131431156)));
        }
        // The given view must be a FrameLayout, or the cast throws ClassCastException.
        return new NotificationButtonSmallAnimBinding((FrameLayout) view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
