/*
 * Wraps the item_news_details_image layout, which must contain the three image views ivBig1,
 * ivBig2 and ivBig3 under a ConstraintLayout root. Both inflate overloads end in bind. bind casts
 * the root first and then checks the three ids in order.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class ItemNewsDetailsImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * No parent is passed, so the view comes back unattached.
     */
    @NonNull
    public static ItemNewsDetailsImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView runs only when attachToParent is true, and it needs a
     * non-null parent.
     */
    @NonNull
    public static ItemNewsDetailsImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_details_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailsImageBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailsImageBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup. A root that is not a ConstraintLayout throws
            // ClassCastException even if every id is present, and before any missing id could be
            // reported.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // The ids are checked in the order ivBig1, ivBig2, ivBig3, and the first one missing
            // is reported.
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

            // The binding wraps the root cast earlier, not a fresh cast.
            return new ItemNewsDetailsImageBinding(rootView_);
        }
        // Turns the last id tried into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
