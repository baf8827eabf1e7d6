/*
 * Validates the item_sleep_animal_all_empty layout and wraps its root ConstraintLayout. bind walks
 * nine required descendants in a fixed order: a nested ConstraintLayout, an avatar, six image
 * views and a bold text view. It throws NullPointerException naming the first one absent. inflate
 * creates the view tree, optionally attaches it, and always finishes through bind; the binding
 * keeps only the root.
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
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalAllEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSleepAnimalAllEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepAnimalAllEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: default layout parameters and no attachment.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepAnimalAllEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and attaching below keeps attachToParent as the only
        // switch. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_sleep_animal_all_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepAnimalAllEmptyBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, so a nested
        // ConstraintLayout under this ID is found below the root.
        ConstraintLayout all1 = ViewBindings.findChildViewById(rootView, 2131428097);
        if (all1 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428097);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131428783);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131428783);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Each found view is cast to the variable's declared type. A view of another class under
        // this ID therefore gives ClassCastException instead of the missing-view message.
        AppCompatImageView ivCollect1 = ViewBindings.findChildViewById(rootView, 2131428799);
        if (ivCollect1 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428799);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, 2131428855);
        if (ivPlay == null) {
            final String missingId = rootView.getResources().getResourceName(2131428855);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivRecording = ViewBindings.findChildViewById(rootView, 2131428893);
        if (ivRecording == null) {
            final String missingId = rootView.getResources().getResourceName(2131428893);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // These three image lookups run back to back; if more than one is absent, only the first
        // in this order is reported.
        AppCompatImageView skyTaskCollected = ViewBindings.findChildViewById(rootView, 2131429222);
        if (skyTaskCollected == null) {
            final String missingId = rootView.getResources().getResourceName(2131429222);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView skyTaskPlanning = ViewBindings.findChildViewById(rootView, 2131429223);
        if (skyTaskPlanning == null) {
            final String missingId = rootView.getResources().getResourceName(2131429223);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView skyTaskRecording = ViewBindings.findChildViewById(rootView, 2131429224);
        if (skyTaskRecording == null) {
            final String missingId = rootView.getResources().getResourceName(2131429224);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The text view is checked last, so it is reported missing only when all eight earlier
        // views exist.
        BoldTextView tvWakeTime = ViewBindings.findChildViewById(rootView, 2131430372);
        if (tvWakeTime == null) {
            final String missingId = rootView.getResources().getResourceName(2131430372);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a ConstraintLayout fails this cast, and only after all nine checks.
        return new ItemSleepAnimalAllEmptyBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
