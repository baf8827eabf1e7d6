/*
 * Wraps the item_news_details_recommend_no_image layout. Its ConstraintLayout root must hold four
 * views: ivSmall1, tvBigContent, tvBigTitle and tvNewTitle. Both inflate overloads end in bind,
 * which casts the root first, then checks these ids in order and fails on the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemNewsDetailsRecommendNoImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root is left detached.
     */
    @NonNull
    public static ItemNewsDetailsRecommendNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView runs only for attachToParent true, and it needs a non-null parent.
     */
    @NonNull
    public static ItemNewsDetailsRecommendNoImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_details_recommend_no_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailsRecommendNoImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailsRecommendNoImageBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // Casting up front means a root of the wrong type throws ClassCastException before any
            // id is checked.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // ivSmall1 is expected as a ShapeableImageView. A view with this id but another class
            // throws ClassCastException at the assignment.
            id = R.id.ivSmall1;
            ShapeableImageView ivSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmall1 == null) {
                break missingId;
            }

            id = R.id.tvBigContent;
            AppCompatTextView tvBigContent = ViewBindings.findChildViewById(rootView, id);
            if (tvBigContent == null) {
                break missingId;
            }

            id = R.id.tvBigTitle;
            AppCompatTextView tvBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBigTitle == null) {
                break missingId;
            }

            // tvNewTitle must be a BoldTextView, unlike the two AppCompatTextView lookups before
            // it.
            id = R.id.tvNewTitle;
            BoldTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            // Uses the root cast at the start of the block.
            return new ItemNewsDetailsRecommendNoImageBinding(rootView_);
        }
        // The exception names the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
