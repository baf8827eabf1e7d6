/*
 * Confirms that an inflated, LinearLayout-rooted layout holds seven ThinTextView children by ID,
 * and keeps only the root. The seven checks run in a fixed nested order. The first ID not found
 * stops the chain and is reported in a NullPointerException. Both inflate overloads pass their
 * result to bind, and getRoot returns the stored root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.ThinTextView;

public final class LayoutWeekDayBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public LayoutWeekDayBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

    @NonNull
    public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the result is the layout's own root. When z is true,
        // viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(2131624983, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWeekDayBinding bind(@NonNull View view) {
        // Each step sets i before its lookup, so the message names the exact child missing. For
        // example, if the third lookup fails, i has just been set to 2131430554.
        int i = 2131430458;
        if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430458)) != null) {
            i = 2131430495;
            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430495)) != null) {
                i = 2131430554;
                if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430554)) != null) {
                    i = 2131430627;
                    if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430627)) != null) {
                        i = 2131430641;
                        if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430641)) != null) {
                            i = 2131430657;
                            if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430657)) != null) {
                                i = 2131430682;
                                if (((ThinTextView) ViewBindings.findChildViewById(view, 2131430682)) != null) {
                                    // All seven children were found, yet none is kept. The root
                                    // must be a LinearLayout or the cast throws
                                    // ClassCastException.
                                    return new LayoutWeekDayBinding((LinearLayout) view);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the ID in i to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
