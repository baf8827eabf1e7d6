/*
 * Wraps the item_news_recommend_empty layout, whose LinearLayout root must contain six views:
 * frameLayout, ivBig1, ivBig2, ivBig3, tvNewContent and tvNewTitle. Both inflate overloads
 * delegate to bind, which checks these ids in that order and stops at the first one absent. The
 * binding stores the root and the frameLayout child, and the root is cast only after every check
 * passes.
 */
package com.health.sleeptracker.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemNewsRecommendEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The frameLayout child found by bind. Through bind it is never null, since a missing view
     * throws before construction.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * No parent, so the root is returned detached.
     */
    @NonNull
    public static ItemNewsRecommendEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach. addView does it instead, only when attachToParent is
     * true, and then parent must be non-null.
     */
    @NonNull
    public static ItemNewsRecommendEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_recommend_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Keeps both references exactly as passed, so direct callers are responsible for the pair
     * matching one layout.
     */
    public ItemNewsRecommendEmptyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsRecommendEmptyBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.frameLayout;
            // This lookup doubles as the source of the stored field, not just a presence check.
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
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

            // The view with id tvNewContent must be a ThinTextView. Any other class throws
            // ClassCastException at this assignment.
            id = R.id.tvNewContent;
            ThinTextView tvNewContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNewContent == null) {
                break missingId;
            }

            id = R.id.tvNewTitle;
            BoldTextView tvNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here, but only once all six children were
            // found.
            LinearLayout llMain = (LinearLayout) rootView;

            // The frameLayout from the first lookup becomes the binding's second field.
            return new ItemNewsRecommendEmptyBinding(llMain, frameLayout);
        }
        // The last id assigned is the missing one, and its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
