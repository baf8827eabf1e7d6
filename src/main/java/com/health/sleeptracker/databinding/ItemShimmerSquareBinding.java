/*
 * Binds the item_shimmer_square layout. inflate builds the tree under a ShimmerFrameLayout root
 * and hands it to bind, which requires an avatar image and one text view before wrapping the root.
 * Missing children raise NullPointerException naming the resource, and the found children
 * themselves are not kept.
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

public final class ItemShimmerSquareBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ItemShimmerSquareBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemShimmerSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): no parent layout parameters and no
        // attachment.
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemShimmerSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_shimmer_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerSquareBinding bind(@NonNull View rootView) {
        // Null here means no descendant of the root has this ID, either because the layout lacks
        // it or because the view passed in is not a ViewGroup.
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131429036);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131429036);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131431006);
        if (tvTitle == null) {
            final String missingId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Order matters for errors only: the first missing view is the one reported.
        return new ItemShimmerSquareBinding((ShimmerFrameLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
