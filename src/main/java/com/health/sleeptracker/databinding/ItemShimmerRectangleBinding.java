/*
 * Wraps the item_shimmer_rectangle layout, rooted in a ShimmerFrameLayout, after bind confirms
 * that an avatar image and two text views are present. Creation runs from inflate into bind, while
 * bind alone suits a view inflated by other code. In both cases the binding keeps only the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class ItemShimmerRectangleBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ItemShimmerRectangleBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemShimmerRectangleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemShimmerRectangleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent only governs the addView call below; the inflater itself never attaches,
        // so the root is added at most once.
        View root = inflater.inflate(R.layout.item_shimmer_rectangle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerRectangleBinding bind(@NonNull View rootView) {
        // The lookup result is typed by the variable, so if the view under this ID is not a
        // ShapeableImageView the assignment throws ClassCastException.
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131429036);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131429036);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131430778);
        if (tvTitle == null) {
            final String missingId = rootView.getResources().getResourceName(2131430778);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvViews = ViewBindings.findChildViewById(rootView, 2131431006);
        if (tvViews == null) {
            final String missingId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // This is reached only when all three lookups succeed; a root that is not a
        // ShimmerFrameLayout fails the cast.
        return new ItemShimmerRectangleBinding((ShimmerFrameLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the same root instance on every call, typed as View to satisfy ViewBinding.
        return rootView;
    }
}
