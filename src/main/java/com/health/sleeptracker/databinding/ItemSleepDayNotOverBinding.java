/*
 * Wraps a list-item layout with a LinearLayout root that must hold a BoldTextView and an indicator
 * view. inflate creates the tree and bind checks the two children in order, throwing with the
 * resource name of the first one missing. A returned binding exposes the root and the indicator
 * view.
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

import com.ui.basers.widget.BoldTextView;

public final class ItemSleepDayNotOverBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null whenever the binding comes from bind, which throws before construction if this
     * child is absent.
     */
    @NonNull
    public final View indicatorView;

    @NonNull
    public static ItemSleepDayNotOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDayNotOverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; it is attached through addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624740, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDayNotOverBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // With the day text found but the indicator absent, the break leaves id at the second ID
        // and the throw names that child.
        missingId: {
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

            // The cast to LinearLayout waits until both children are found.
            return new ItemSleepDayNotOverBinding((LinearLayout) rootView, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepDayNotOverBinding(@NonNull LinearLayout rootView,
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
