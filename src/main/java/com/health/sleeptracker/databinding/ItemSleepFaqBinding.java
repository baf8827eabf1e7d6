package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.ui.widget.CoverShimmerView;

/**
 * Wraps a list-item layout whose ConstraintLayout root must contain a CoverShimmerView and two
 * TextView children. bind casts the root before any lookup, so a root of another class fails at
 * once, and then checks the children in order, throwing with the resource name of the first one
 * absent. inflate creates the tree and delegates to bind.
 */
public final class ItemSleepFaqBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSleepFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching lets it set layout params; attachToParent true then
        // requires a non-null parent for addView.
        View root = inflater.inflate(2131624742, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepFaqBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // id is reassigned before each lookup, so on a break it names the missing child; with both
        // earlier children found and the title text absent, the third ID is reported.
        missingId: {
            id = 2131429036;
            CoverShimmerView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = 2131430739;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = 2131431006;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only the root is kept; the checked children serve to validate the layout.
            return new ItemSleepFaqBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepFaqBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
