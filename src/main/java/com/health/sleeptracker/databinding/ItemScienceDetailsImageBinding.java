/*
 * Creates and validates the binding for the item_science_details_image layout. inflate builds the
 * view tree, optionally adds it to a parent, and passes it to bind, which requires two image
 * children before wrapping the root ConstraintLayout. The children it finds are not stored, so
 * getRoot is the only way into the tree.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class ItemScienceDetailsImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemScienceDetailsImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemScienceDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout parameters and stays detached.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemScienceDetailsImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_science_details_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemScienceDetailsImageBinding bind(@NonNull View rootView) {
        AppCompatImageView ivIllustrate = ViewBindings.findChildViewById(rootView, 2131429080);
        if (ivIllustrate == null) {
            final String missingId = rootView.getResources().getResourceName(2131429080);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Checks run in declaration order, so if both images are absent the exception reports only
        // the first one.
        AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, 2131429098);
        if (ivPlay == null) {
            final String missingId = rootView.getResources().getResourceName(2131429098);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root of any other type raises ClassCastException here, after both presence checks have
        // passed.
        return new ItemScienceDetailsImageBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
