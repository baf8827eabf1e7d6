/*
 * Wraps a layout whose ConstraintLayout root must contain a ConstraintLayout, a
 * ShapeableImageView, a CoverShimmerView and a BoldTextView. bind checks the four children in
 * order and throws with the resource name of the first one missing, returning a binding that keeps
 * only the root when all are found. inflate feeds a freshly inflated tree into bind.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.ui.widget.CoverShimmerView;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepFaqDescHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching goes through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(2131624743, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepFaqDescHeadBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        int id;
        // A break leaves id at the lookup that failed; with the first three children found and the
        // title text absent, the fourth ID is named.
        missingId: {
            id = 2131428151;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            // The root is cast only after the first child is found, so a missing first child is
            // reported even when the root is not a ConstraintLayout, while a wrong root class
            // fails here before the remaining lookups.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = 2131429011;
            ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster == null) {
                break missingId;
            }

            id = 2131429074;
            CoverShimmerView ivPoster2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPoster2 == null) {
                break missingId;
            }

            id = 2131431006;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemSleepFaqDescHeadBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepFaqDescHeadBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
