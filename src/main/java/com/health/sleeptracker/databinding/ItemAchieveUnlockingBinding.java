/*
 * Gives each achievement-unlocking item typed access to the views of item_achieve_unlocking. bind
 * checks the two children u and v by id and fills n with the root itself, so n and rootView refer
 * to the same ConstraintLayout.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for item_achieve_unlocking (added: the screen code uses these views).
 */
public final class ItemAchieveUnlockingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView u;

    @NonNull
    public final TextView v;

    @NonNull
    public final ConstraintLayout n;

    public ItemAchieveUnlockingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView u, @NonNull TextView v, @NonNull ConstraintLayout n) {
        this.rootView = rootView;
        this.u = u;
        this.v = v;
        this.n = n;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAchieveUnlockingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAchieveUnlockingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind receives the layout root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_achieve_unlocking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAchieveUnlockingBinding bind(@NonNull View rootView) {
        int id;
        // Only u and v are looked up: findChildViewById searches the root's descendants, not the
        // root, so n is taken from the cast root below instead of by id.
        missingId: {
            id = R.id.u;
            ImageView u = ViewBindings.findChildViewById(rootView, id);
            if (u == null) {
                break missingId;
            }

            id = R.id.v;
            TextView v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // The root is cast twice, once for rootView and once for n, and either cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemAchieveUnlockingBinding((ConstraintLayout) rootView, u, v, (ConstraintLayout) rootView);
        }
        // id names whichever of u or v was found missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
