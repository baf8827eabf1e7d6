/*
 * Binds the item_sleep_animal_day layout. inflate creates the tree, attaches it when asked, and
 * calls bind, which casts the root to ConstraintLayout and then requires two star images and a
 * text view below it. The binding keeps the cast root and nothing else.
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

public final class ItemSleepAnimalDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ItemSleepAnimalDayBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepAnimalDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemSleepAnimalDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameters here; attachment is handled by the addView
        // below.
        View root = inflater.inflate(R.layout.item_sleep_animal_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepAnimalDayBinding bind(@NonNull View rootView) {
        // Casting first means a root of the wrong type throws ClassCastException before any child
        // lookup, unlike the bindings that cast at the end.
        ConstraintLayout root = (ConstraintLayout) rootView;

        AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, 2131428825);
        if (star1 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428825);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Lookups stop at the first missing ID, so if both stars are absent only the first is
        // named.
        AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, 2131428826);
        if (star2 == null) {
            final String missingId = rootView.getResources().getResourceName(2131428826);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvWeek = ViewBindings.findChildViewById(rootView, 2131430421);
        if (tvWeek == null) {
            final String missingId = rootView.getResources().getResourceName(2131430421);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Returns the binding over the root cast at the start.
        return new ItemSleepAnimalDayBinding(root);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
