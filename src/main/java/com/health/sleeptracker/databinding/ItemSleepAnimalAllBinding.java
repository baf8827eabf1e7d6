/*
 * Validates the item_sleep_animal_all layout and wraps its root ConstraintLayout. bind requires
 * seven descendants: a nested ConstraintLayout, a ShowExpandTextView, a ShapeableImageView, three
 * image views and a bold text view. It checks them in a fixed order and throws
 * NullPointerException for the first one absent. inflate is the usual entry point: it creates the
 * tree, attaches it when asked, and ends in bind.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.ellipsis.ShowExpandTextView;
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalAllBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSleepAnimalAllBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepAnimalAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root the parent's layout parameters.
        // The addView below then attaches when attachToParent is true, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_sleep_animal_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepAnimalAllBinding bind(@NonNull View rootView) {
        // The nested ConstraintLayout is itself a descendant of the root, so this lookup finds it
        // below the root and never matches the root itself.
        ConstraintLayout all1 = ViewBindings.findChildViewById(rootView, 2131428097);
        if (all1 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428097);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The child under this ID must be a ShowExpandTextView, since the generic lookup is cast
        // to the variable type; a different widget gives ClassCastException.
        ShowExpandTextView all2 = ViewBindings.findChildViewById(rootView, 2131428376);
        if (all2 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428376);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131428783);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131428783);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, 2131428799);
        if (ivCollect == null) {
            final String missingId = rootView.getResources().getResourceName(2131428799);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, 2131428855);
        if (ivPlay == null) {
            final String missingId = rootView.getResources().getResourceName(2131428855);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Lookups stop at the first failure, so a layout missing several views reports only the
        // earliest in this order.
        AppCompatImageView ivRecording = ViewBindings.findChildViewById(rootView, 2131428893);
        if (ivRecording == null) {
            final String missingId = rootView.getResources().getResourceName(2131428893);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        BoldTextView tvWakeTime = ViewBindings.findChildViewById(rootView, 2131430372);
        if (tvWakeTime == null) {
            final String missingId = rootView.getResources().getResourceName(2131430372);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // All seven checks have passed; only now is the root cast, so a wrong root type surfaces
        // after them.
        return new ItemSleepAnimalAllBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
