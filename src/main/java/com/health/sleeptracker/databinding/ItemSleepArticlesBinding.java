/*
 * Wraps a list-item layout whose root is a ConstraintLayout and which must contain one
 * ShapeableImageView and two TextView children. Both inflate overloads build the view tree and
 * pass it to bind, which checks the three children in a fixed order and then keeps only the root.
 * A root of another class fails the cast in bind before any child is looked up.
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSleepArticlesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSleepArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can take layout params from
        // it without attaching; when asked, attaching is done by addView, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(2131624735, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepArticlesBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID it searched
        // for; if the image and first text view are found but the last is not, id holds the third
        // ID.
        missingId: {
            id = 2131429074;
            ShapeableImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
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

            return new ItemSleepArticlesBinding(layout);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Stores the root as given; building a binding here skips the child checks that bind performs.
     */
    public ItemSleepArticlesBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
