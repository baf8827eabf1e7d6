/*
 * Binds a shimmer-wrapped cover image layout. The inflate overloads inflate the resource detached,
 * optionally attach it, and call bind. bind requires one CoverImageView child and treats the root
 * itself as the ShimmerFrameLayout. The binding keeps the root and that child, and rootView and
 * shimmerView hold the same object.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.health.sleeptracker.ui.widget.CoverImageView;

public final class ShimmerCoverViewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is always the same object as shimmerView when built through bind.
     */
    @NonNull
    public final ShimmerFrameLayout rootView;

    /**
     * The one required child, found by ID under the root.
     */
    @NonNull
    public final CoverImageView coverImageView;

    /**
     * The shimmer container; bind passes the root here, so it aliases rootView.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerView;

    /**
     * Takes the views as given, without checking them.
     */
    public ShimmerCoverViewBinding(@NonNull ShimmerFrameLayout rootView,
            @NonNull CoverImageView coverImageView, @NonNull ShimmerFrameLayout shimmerView) {
        this.rootView = rootView;
        this.coverImageView = coverImageView;
        this.shimmerView = shimmerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerCoverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent, if non-null, only supplies layout params.
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(2131625291, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerCoverViewBinding bind(@NonNull View rootView) {
        // Looks up the cover image view directly; if it is missing, the exception names its
        // resource before any cast is attempted.
        CoverImageView coverImageView = ViewBindings.findChildViewById(rootView, 2131429036);
        if (coverImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(2131429036)));
        }

        // The layout root must itself be a ShimmerFrameLayout; otherwise this throws
        // ClassCastException after the child check passes.
        ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) rootView;

        return new ShimmerCoverViewBinding(shimmerView, coverImageView,
                shimmerView);
    }
}
