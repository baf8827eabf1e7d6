/*
 * Wraps the item_news_details_line layout, which has no required child views. bind checks only
 * that the root is non-null and a ConstraintLayout, and both inflate overloads delegate to it.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class ItemNewsDetailsLineBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemNewsDetailsLineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params during inflation. Attaching is done by addView and
     * needs a non-null parent when attachToParent is true.
     */
    @NonNull
    public static ItemNewsDetailsLineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_details_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailsLineBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailsLineBinding bind(@NonNull android.view.View rootView) {
        // A null root would pass the cast below without error. This check turns it into a
        // NullPointerException labelled rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemNewsDetailsLineBinding((ConstraintLayout) rootView);
    }
}
