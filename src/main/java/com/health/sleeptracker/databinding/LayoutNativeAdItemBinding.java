/*
 * Wraps an inflated layout_native_ad_item_box tree in typed references to its root
 * ConstraintLayout, the adContainer FrameLayout and the adPlaceholder view. inflate creates the
 * tree and always passes its own root to bind. bind requires both children and throws
 * NullPointerException naming the first missing id.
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
 * Binding for a native-ad box: adContainer receives the ad, adPlaceholder shows until then.
 */
public final class LayoutNativeAdItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final View adPlaceholder;

    public LayoutNativeAdItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer, @NonNull View adPlaceholder) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller must add
        // getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNativeAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The resource inflated is layout_native_ad_item_box. bind checks only ids, so any layout
        // with a ConstraintLayout root and these two ids would bind.
        View root = inflater.inflate(R.layout.layout_native_ad_item_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNativeAdItemBinding bind(@NonNull View rootView) {
        int id;
        // adContainer is checked before adPlaceholder, so when both are missing the message names
        // adContainer.
        missingId: {
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.adPlaceholder;
            View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (adPlaceholder == null) {
                break missingId;
            }

            // Cast of the root: a root that is not a ConstraintLayout throws ClassCastException
            // here.
            return new LayoutNativeAdItemBinding((ConstraintLayout) rootView, adContainer, adPlaceholder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
