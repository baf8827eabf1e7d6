/*
 * Wraps a list-item layout whose ConstraintLayout root must contain a CoverShimmerView and two
 * TextView children. inflate builds the tree and passes it to bind, which casts the root first and
 * then checks the children in a fixed order, keeping only the root once all are present. The first
 * missing child ends in a NullPointerException naming its resource.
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

public final class ItemSleepDreamBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSleepDreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepDreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies layout params; a null parent with
        // attachToParent true would fail at addView.
        View root = inflater.inflate(2131624741, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSleepDreamBinding bind(@NonNull View rootView) {
        // Reports the resource name of the first required child view that is missing.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        int id;
        // A break leaves id at the child that was not found; if the shimmer view is missing, the
        // first ID is named and neither text view is looked up.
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

            // The children checked above are not stored; the binding keeps only the root.
            return new ItemSleepDreamBinding(layout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSleepDreamBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
