/*
 * Wraps an inflated layout whose root is a LinearLayout and exposes only that root. bind still
 * requires a NewSwitchView child and a TextView child by ID before building the holder, so a
 * layout lacking either fails at bind time. Both inflate overloads pass their result to bind.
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

import com.health.sleeptracker.ui.widget.NewSwitchView;

public final class LayoutWaterReminderItemBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public LayoutWaterReminderItemBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static LayoutWaterReminderItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWaterReminderItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates unattached so the layout's root is returned; z adds it to viewGroup, which must
        // then be non-null.
        View inflate = layoutInflater.inflate(2131624980, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWaterReminderItemBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
        // even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = 2131430161;
        if (((NewSwitchView) ViewBindings.findChildViewById(view, 2131430161)) != null) {
            i = 2131430817;
            if (((TextView) ViewBindings.findChildViewById(view, 2131430817)) != null) {
                // Both children passed the check, but the holder keeps neither of them.
                return new LayoutWaterReminderItemBinding(linearLayout);
            }
        }
        // i holds the ID of the first child not found, reported by resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
