/*
 * Wraps the item_news_recommend layout, whose root is a LinearLayout, and keeps a reference to its
 * frameLayout child as a second field. bind checks six required views in order, frameLayout first
 * and then the image and text views. The frameLayout found in that first step is the one stored.
 * The root is cast only after all six checks pass.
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

public final class ItemNewsRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /**
     * The child with id frameLayout. It is non-null whenever the binding came from bind, because a
     * missing frameLayout makes bind throw.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public static ItemNewsRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation. Attaching is done by addView only when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ItemNewsRecommendBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stores both views as given. Code that calls this constructor directly skips the lookups done
     * in bind.
     */
    public ItemNewsRecommendBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsRecommendBinding bind(@NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = R.id.frameLayout;
            // Checked first, so a layout missing frameLayout is reported before any other missing
            // view.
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

            // Cast only after every lookup succeeds, so a root that is not a LinearLayout throws
            // ClassCastException only for an otherwise complete layout.
            LinearLayout llMain = (LinearLayout) rootView;

            // Pairs the root with the frameLayout found in the first lookup.
            return new ItemNewsRecommendBinding(llMain, frameLayout);
        }
        // Resolves the first id not found into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
