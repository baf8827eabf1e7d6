/*
 * Exposes only the LinearLayout root of an inflated layout, after bind has confirmed that two
 * AppCompatTextView children exist by ID. Neither text view is kept in a field. Both inflate
 * overloads pass their result to bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWeatherUnitPopBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public LayoutWeatherUnitPopBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates unattached so the returned View is the layout's root; z adds it to viewGroup,
        // which must be non-null then.
        View inflate = layoutInflater.inflate(2131624982, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWeatherUnitPopBinding bind(@NonNull View view) {
        // The two IDs are checked in order; i keeps the current one so the message names the first
        // that is absent.
        int i = 2131431021;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131431021)) != null) {
            i = 2131431022;
            if (((AppCompatTextView) ViewBindings.findChildViewById(view, 2131431022)) != null) {
                // The cast throws ClassCastException if the given view is not a LinearLayout.
                return new LayoutWeatherUnitPopBinding((LinearLayout) view);
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
