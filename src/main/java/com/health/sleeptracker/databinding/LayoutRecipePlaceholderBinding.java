/*
 * Wraps an inflated layout_recipe_placeholder tree in typed references to the root
 * ConstraintLayout, the required adContainer FrameLayout and placeholderView. The root is stored
 * twice, as rootView and rootLayout. inflate creates the tree and passes its root to bind, which
 * checks adContainer and then placeholderView and throws NullPointerException naming the first one
 * missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the native-ad placeholders of the recipe details: adContainer receives the ad, placeholderView shows until then.
 */
public final class LayoutRecipePlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final View placeholderView;

    public LayoutRecipePlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContainer, @NonNull View placeholderView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.placeholderView = placeholderView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRecipePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecipePlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so that bind receives the ConstraintLayout root rather than
        // the parent; if attaching is asked for, the addView below does it.
        View root = inflater.inflate(R.layout.layout_recipe_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecipePlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: id is updated before each lookup, so after a break it names the view that
        // was not found. For example, it holds id/placeholderView when only that child is absent.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            // Both root parameters receive the same cast root, and a root of another type fails
            // with ClassCastException.
            return new LayoutRecipePlaceholderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, adContainer, placeholderView);
        }
        // getResourceName gives the package:id/name string for the id kept from the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
