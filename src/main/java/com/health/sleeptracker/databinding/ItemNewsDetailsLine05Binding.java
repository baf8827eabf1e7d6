/*
 * Wraps the item_news_details_line_05 layout, which has no required child views. bind only guards
 * against a null root and casts it to ConstraintLayout, and the inflate overloads both end there.
 */
package com.health.sleeptracker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.R;

public final class ItemNewsDetailsLine05Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemNewsDetailsLine05Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * addView is called only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static ItemNewsDetailsLine05Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.item_news_details_line_05, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemNewsDetailsLine05Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNewsDetailsLine05Binding bind(@NonNull android.view.View rootView) {
        // Casting null succeeds in Java, so without this check a binding with a null root could be
        // built. The check fails early instead, with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than ConstraintLayout throws ClassCastException here.
        return new ItemNewsDetailsLine05Binding((ConstraintLayout) rootView);
    }
}
