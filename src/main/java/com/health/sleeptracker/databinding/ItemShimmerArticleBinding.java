/*
 * Binds the item_shimmer_article layout, whose root is a ShimmerFrameLayout. bind demands an
 * avatar image and two text views below the root and throws NullPointerException naming the first
 * one absent; otherwise it wraps the root. inflate creates the tree, attaches it when asked, and
 * always finishes through bind.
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

public final class ItemShimmerArticleBinding implements ViewBinding {
    @NonNull
    public final ShimmerFrameLayout rootView;

    public ItemShimmerArticleBinding(@NonNull ShimmerFrameLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    @NonNull
    public static ItemShimmerArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view by hand keeps the parent's layout parameters
        // while letting attachToParent decide on attachment. A true flag with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_shimmer_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShimmerArticleBinding bind(@NonNull View rootView) {
        // findChildViewById looks among the root's descendants, not the root itself, and returns
        // null when none carries the ID.
        ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, 2131429036);
        if (ivAvatar == null) {
            final String missingId = rootView.getResources().getResourceName(2131429036);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvDes = ViewBindings.findChildViewById(rootView, 2131430739);
        if (tvDes == null) {
            final String missingId = rootView.getResources().getResourceName(2131430739);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        TextView tvTitle = ViewBindings.findChildViewById(rootView, 2131431006);
        if (tvTitle == null) {
            final String missingId = rootView.getResources().getResourceName(2131431006);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a ShimmerFrameLayout; otherwise
        // ClassCastException follows the three checks.
        return new ItemShimmerArticleBinding((ShimmerFrameLayout) rootView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
