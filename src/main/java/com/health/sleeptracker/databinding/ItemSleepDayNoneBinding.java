/*
 * Wraps a layout whose root is a LinearLayout and which has no required children, so bind does no
 * child lookups and only checks and casts the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemSleepDayNoneBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static ItemSleepDayNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDayNoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since the root is attached by
        // addView rather than by the inflater.
        View root = inflater.inflate(2131624739, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDayNoneBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a non-null root that is not a
        // LinearLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSleepDayNoneBinding((LinearLayout) rootView);
    }

    public ItemSleepDayNoneBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
