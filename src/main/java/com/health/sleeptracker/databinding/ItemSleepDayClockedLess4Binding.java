/*
 * Wraps a list-item layout with a LinearLayout root that must contain an AppCompatImageView, one
 * BoldTextView and an indicator view. inflate produces the tree and bind validates it, checking
 * the three children in order and throwing with the resource name of the first one not found. A
 * returned binding holds the root and the indicator view, the one child kept as a field.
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

public final class ItemSleepDayClockedLess4Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Non-null in every binding returned by bind, since bind throws before construction when this
     * child is absent.
     */
    @NonNull
    public final View indicatorView;

    @NonNull
    public static ItemSleepDayClockedLess4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDayClockedLess4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params to the inflater; attaching happens
        // through addView and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131624737, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDayClockedLess4Binding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // Each lookup overwrites id before searching, so a break leaves it at the child that was
        // missing; if only the indicator is absent, id holds the third ID.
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

            // Casting the root here, after the lookups, means a missing child is reported first
            // and a root of another class fails only once all children are found.
            return new ItemSleepDayClockedLess4Binding((LinearLayout) rootView, indicatorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepDayClockedLess4Binding(@NonNull LinearLayout rootView,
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
