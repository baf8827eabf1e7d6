/*
 * Validates the item_sleep_animal_history layout and wraps its root ConstraintLayout. bind
 * requires six descendants in a fixed order: a nested ConstraintLayout, three image views and two
 * bold text views. It throws NullPointerException naming the first absent one. inflate produces
 * the tree, attaches it when asked, and finishes through bind; only the root is kept.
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
import com.ui.basers.widget.BoldTextView;

public final class ItemSleepAnimalHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSleepAnimalHistoryBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false: the root is neither attached nor given parent
        // layout parameters.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepAnimalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent controls only the addView below; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.item_sleep_animal_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepAnimalHistoryBinding bind(@NonNull View rootView) {
        // The nested ConstraintLayout is looked up among the root's descendants; findChildViewById
        // never matches the root itself.
        ConstraintLayout all = ViewBindings.findChildViewById(rootView, 2131428097);
        if (all == null) {
            final String missingId = rootView.getResources().getResourceName(2131428097);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view under this ID must be an AppCompatImageView (a subclass qualifies), or the
        // assignment throws ClassCastException.
        AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131428783);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131428783);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, 2131428788);
        if (ivCheck == null) {
            final String missingId = rootView.getResources().getResourceName(2131428788);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, 2131428799);
        if (ivPlay == null) {
            final String missingId = rootView.getResources().getResourceName(2131428799);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The two text views are checked last, so they are reported missing only when all four
        // earlier views exist.
        BoldTextView tvRecordTime = ViewBindings.findChildViewById(rootView, 2131430370);
        if (tvRecordTime == null) {
            final String missingId = rootView.getResources().getResourceName(2131430370);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        BoldTextView tvWakeTime = ViewBindings.findChildViewById(rootView, 2131430372);
        if (tvWakeTime == null) {
            final String missingId = rootView.getResources().getResourceName(2131430372);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast comes after every check, so a wrong root type shows up only in a layout
        // that has all six children.
        return new ItemSleepAnimalHistoryBinding((ConstraintLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
