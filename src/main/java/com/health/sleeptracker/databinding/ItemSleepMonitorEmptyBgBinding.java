package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Wraps a layout whose root is a ShimmerFrameLayout with no required children, so bind only checks
 * the root for null and casts it, doing no child lookups.
 */
public final class ItemSleepMonitorEmptyBgBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    @NonNull
    public static ItemSleepMonitorEmptyBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepMonitorEmptyBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because the root is attached by
        // addView rather than by the inflater.
        View root = inflater.inflate(2131624746, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepMonitorEmptyBgBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView; a root that is not a
        // ShimmerFrameLayout fails at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemSleepMonitorEmptyBgBinding((ShimmerFrameLayout) rootView);
    }

    public ItemSleepMonitorEmptyBgBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
