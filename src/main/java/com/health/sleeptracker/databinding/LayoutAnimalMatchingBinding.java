/*
 * Binds the root ConstraintLayout of layout_animal_matching and four required children: dayText,
 * hintLayout, iconImage and titleText. inflate creates the tree and hands it to bind. bind looks
 * up each child by id in order, and the first one missing ends the lookup with a
 * NullPointerException carrying its resource name. Callers use getRoot to place the card and the
 * typed fields to fill it.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the "your match" card included in the animal rank page.
 */
public final class LayoutAnimalMatchingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dayText;

    /**
     * A nested ConstraintLayout inside the root, found by id like the other children; it is a
     * separate object from rootView.
     */
    @NonNull
    public final ConstraintLayout hintLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView titleText;

    public LayoutAnimalMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dayText, @NonNull ConstraintLayout hintLayout, @NonNull AppCompatImageView iconImage, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.dayText = dayText;
        this.hintLayout = hintLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAnimalMatchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAnimalMatchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here; attachment happens only through the explicit addView
        // below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_animal_matching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAnimalMatchingBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return, and leaves id set
        // to the view that could not be found.
        missingId: {
            id = R.id.dayText;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.hintLayout;
            // The generic return is assigned to a ConstraintLayout, so a view with id hintLayout
            // of any other class throws ClassCastException here rather than being reported as
            // missing.
            ConstraintLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.iconImage;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all four children are found; the cast requires the root to be a
            // ConstraintLayout.
            return new LayoutAnimalMatchingBinding((ConstraintLayout) rootView, dayText, hintLayout, iconImage, titleText);
        }
        // Example: if dayText is found but hintLayout is not, id equals R.id.hintLayout, and the
        // thrown message ends with that resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
