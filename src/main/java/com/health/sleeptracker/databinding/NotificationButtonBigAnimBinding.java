/*
 * Exposes the FrameLayout root of an inflated layout after bind confirms that one ViewFlipper
 * child with a fixed ID exists. That child is not kept in a field. Both inflate overloads pass
 * their result to bind.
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

public final class NotificationButtonBigAnimBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public NotificationButtonBigAnimBinding(FrameLayout frameLayout) {
        this.rootLayout = frameLayout;
    }

    @NonNull
    public static NotificationButtonBigAnimBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotificationButtonBigAnimBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates unattached so the layout's root is returned; z adds it to viewGroup, which must
        // then be non-null.
        View inflate = layoutInflater.inflate(2131625129, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static NotificationButtonBigAnimBinding bind(@NonNull View view) {
        // With only one child to check, its ID is written directly into the throw rather than
        // tracked in a variable.
        if (((ViewFlipper) ViewBindings.findChildViewById(view, 2131431156)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131431156)));
        }
        // The given view must be a FrameLayout, or the cast throws ClassCastException.
        return new NotificationButtonBigAnimBinding((FrameLayout) view);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
