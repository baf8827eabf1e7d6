/*
 * Wraps the item_news_details_recommend layout's ConstraintLayout root after checking that seven
 * required views exist under it. The inflate overloads inflate item_news_details_recommend and
 * hand the result to bind. bind casts the root first, then looks up the ids in a fixed order and
 * stops at the first one missing. Each lookup also fixes the expected view class, so a view with
 * the right id but the wrong type fails too.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ItemNewsDetailsRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Inflates without a parent, so the root is returned detached.
     */
    @NonNull
    public static ItemNewsDetailsRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it. The
     * root is never attached twice, because the inflater is told not to attach.
     */
    @NonNull
    public static ItemNewsDetailsRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_details_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailsRecommendBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailsRecommendBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The root is cast before the lookups, so a wrong root type throws ClassCastException
            // ahead of any missing-id error.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.ivBig1;
            ShapeableImageView ivBig1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBig1 == null) {
                break missingId;
            }

            id = R.id.ivBtn;
            AppCompatImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivBtn == null) {
                break missingId;
            }

            id = R.id.ivSmall1;
            ShapeableImageView ivSmall1 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmall1 == null) {
                break missingId;
            }

            // ivSmall2 must be an AppCompatImageView, while ivSmall1 above is a
            // ShapeableImageView. Because findChildViewById is generic, the assignment casts the
            // found view, and a mismatch throws ClassCastException.
            id = R.id.ivSmall2;
            AppCompatImageView ivSmall2 = ViewBindings.findChildViewById(rootView, id);
            if (ivSmall2 == null) {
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

            // The view with id tvNewTitle must be a BoldTextView or a subclass of it, or the
            // assignment fails.
            id = R.id.tvNewTitle;
            BoldTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            // Reached only after all seven ids were found.
            return new ItemNewsDetailsRecommendBinding(rootView_);
        }
        // Builds the message from the last id assigned, which is the first one not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
