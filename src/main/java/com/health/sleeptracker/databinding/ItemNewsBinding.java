/*
 * Wraps the item_news layout's ConstraintLayout root after confirming that thirteen required views
 * exist beneath it. Both inflate overloads delegate to bind, which walks the ids in a fixed order
 * and stops at the first one that is missing. The Barrier and Group helpers count as required
 * views here, just like the image and text views, and the root is cast only at the end.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemNewsBinding implements ViewBinding {
    /**
     * Root view handed back by getRoot, assigned only by the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No parent is supplied, so the returned root is unattached and has no parent layout params.
     */
    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * inflater itself never attaches, so the root is added at most once.
     */
    @NonNull
    public static ItemNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull android.view.View rootView) {
        // Updated before each lookup so that, after a break, it holds the id of the first view not
        // found.
        int id;
        missingId: {
            id = R.id.barrier;
            // Barrier and Group are ConstraintLayout helpers that carry ids, so they are looked up
            // like any other child. A layout without one fails here.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bigGroup;
            Group bigGroup = ViewBindings.findChildViewById(rootView, id);
            if (bigGroup == null) {
                break missingId;
            }

            id = R.id.buttomGroup;
            Group buttomGroup = ViewBindings.findChildViewById(rootView, id);
            if (buttomGroup == null) {
                break missingId;
            }

            id = R.id.ivBig;
            ShapeableImageView ivBig = ViewBindings.findChildViewById(rootView, id);
            if (ivBig == null) {
                break missingId;
            }

            id = R.id.ivBig1;
            ShapeableImageView ivBig1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBig1 == null) {
                break missingId;
            }

            id = R.id.ivBig2;
            ShapeableImageView ivBig2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBig2 == null) {
                break missingId;
            }

            id = R.id.ivBig3;
            ShapeableImageView ivBig3 = ViewBindings.findChildViewById(rootView, id);
            if (ivBig3 == null) {
                break missingId;
            }

            id = R.id.ivSmall2;
            ShapeableImageView ivSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmall2 == null) {
                break missingId;
            }

            id = R.id.ivSmall3;
            ShapeableImageView ivSmall3 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmall3 == null) {
                break missingId;
            }

            // The declared type works as a check: if the view found has another class, assigning
            // it to ThinTextView throws ClassCastException instead of returning null.
            id = R.id.tvNewContent;
            ThinTextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewContent == null) {
                break missingId;
            }

            id = R.id.tvNewDate;
            ThinTextView tvNewDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNewDate == null) {
                break missingId;
            }

            id = R.id.tvNewTime;
            ThinTextView tvNewTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTime == null) {
                break missingId;
            }

            id = R.id.tvNewTitle;
            BoldTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null.
            return new ItemNewsBinding((ConstraintLayout) rootView);
        }
        // The int id is turned into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
