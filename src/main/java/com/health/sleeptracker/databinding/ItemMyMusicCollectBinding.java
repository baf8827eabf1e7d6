/*
 * Binds the item_my_music_collect layout to a typed wrapper around its ConstraintLayout root.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind checks, in a fixed order, that sixteen required views exist
 * under the root and stops at the first one that is absent. Only after every check passes is the
 * root cast and wrapped, so any binding it returns was made from a complete layout.
 */
package com.health.sleeptracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.health.sleeptracker.R;

public final class ItemMyMusicCollectBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot and set once in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params and stays
     * detached.
     */
    @NonNull
    public static ItemMyMusicCollectBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach false, so layout params can be built from it.
     * Attaching happens here through addView, and only when attachToParent is true. That case
     * needs a non-null parent, because addView is called on it directly.
     */
    @NonNull
    public static ItemMyMusicCollectBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_my_music_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemMyMusicCollectBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyMusicCollectBinding bind(@NonNull android.view.View rootView) {
        // id always holds the last id tried, so after a break it names the view that was not
        // found.
        int id;
        // Each break leaves this labeled block and skips the return, landing in the error path
        // below the block.
        missingId: {
            id = R.id.clBg;
            // findChildViewById searches the views under rootView, and null means no view with
            // this id exists there.
            ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
            if (clBg == null) {
                break missingId;
            }

            id = R.id.ivCircle;
            ShapeableImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
            if (ivCircle == null) {
                break missingId;
            }

            id = R.id.ivCircleCenter;
            ImageView ivCircleCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleCenter == null) {
                break missingId;
            }

            id = R.id.ivCircleCollect;
            AppCompatImageView ivCircleCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleCollect == null) {
                break missingId;
            }

            id = R.id.ivCircleUnder;
            ShapeableImageView ivCircleUnder = ViewBindings.findChildViewById(rootView, id);
            if (ivCircleUnder == null) {
                break missingId;
            }

            id = R.id.ivCover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivUnderImage;
            ShapeableImageView ivUnderImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUnderImage == null) {
                break missingId;
            }

            id = R.id.llTop;
            LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.middle;
            ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
            if (middle == null) {
                break missingId;
            }

            id = R.id.mineCollection;
            ConstraintLayout mineCollection = ViewBindings.findChildViewById(rootView, id);
            if (mineCollection == null) {
                break missingId;
            }

            id = R.id.musicLayout;
            ConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
            if (musicLayout == null) {
                break missingId;
            }

            id = R.id.rtvLoveCount;
            TextView rtvLoveCount = ViewBindings.findChildViewById(rootView, id);
            if (rtvLoveCount == null) {
                break missingId;
            }

            id = R.id.tvCircleName;
            TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleName == null) {
                break missingId;
            }

            id = R.id.tvCircleTitle;
            TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCircleTitle == null) {
                break missingId;
            }

            id = R.id.tvSort;
            TextView tvSort = ViewBindings.findChildViewById(rootView, id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds, so a missing id is reported before a
            // root of the wrong type could raise ClassCastException.
            return new ItemMyMusicCollectBinding((ConstraintLayout) rootView);
        }
        // getResourceName turns the int id into its full resource name, of the form
        // <package>:id/clBg, so the message names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means a caller never gets a binding for an
        // incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
