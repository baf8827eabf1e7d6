/*
 * Wraps a list-item layout whose LinearLayout root must hold an AppCompatImageView, a BoldTextView
 * and an indicator view. bind checks these three children in order and throws with the resource
 * name of the first one that is missing; otherwise it returns a binding that keeps the root and
 * the indicator view. inflate simply feeds a freshly inflated tree into bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ui.basers.widget.BoldTextView;

public final class ItemSleepDayNoClockedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Always non-null in a binding from bind, because bind throws before constructing when this
     * child cannot be found.
     */
    @NonNull
    public final View indicatorView;

    @NonNull
    public static ItemSleepDayNoClockedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDayNoClockedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets it supply layout params; when
        // attachToParent is true a null parent would fail at addView.
        View root = inflater.inflate(2131624738, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDayNoClockedBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // id always names the lookup in progress, so breaking out on the first null leaves it
        // pointing at that child; with the image absent, the first ID is reported and no later
        // lookup runs.
        missingId: {
            id = 2131428841;
            AppCompatImageView flag = ViewBindings.findChildViewById(rootView, id);
            if (flag == null) {
                break missingId;
            }

            id = 2131430421;
            BoldTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = 2131431084;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all three children are found.
            return new ItemSleepDayNoClockedBinding((LinearLayout) rootView, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepDayNoClockedBinding(@NonNull LinearLayout rootView,
            @NonNull View indicatorView) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
