/*
 * Wraps a list-item layout whose ConstraintLayout root must contain a CoverShimmerView and two
 * TextView children. bind casts the root before looking anything up, then checks the children in a
 * fixed order and throws with the resource name of the first one missing. When all are present it
 * returns a binding that keeps only the root, and inflate feeds bind a freshly inflated tree.
 */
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

public final class ItemSleepFaqRecomendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSleepFaqRecomendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepFaqRecomendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params; attaching is done by addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131624744, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepFaqRecomendBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // On a break id still holds the ID that failed; if the shimmer view and source text are
        // found but the title is not, the third ID is reported.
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

            return new ItemSleepFaqRecomendBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the root directly; only bind checks that the required children exist.
     */
    public ItemSleepFaqRecomendBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
