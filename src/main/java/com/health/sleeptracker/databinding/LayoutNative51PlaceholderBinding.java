/*
 * Wraps an inflated layout_native_51_placeholder tree in typed references to its root
 * ConstraintLayout and four required children: contentLayout, infoLayout, adContainer and
 * placeholderContent. inflate creates the tree and hands the root to bind. bind checks the
 * children in that order and throws NullPointerException at the first absent one, so any binding
 * it returns has every field non-null.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the native-ad placeholder of the age, gender and articles screens: contentLayout is the shimmer card,
 * infoLayout and adContainer receive the ad view, placeholderContent is hidden once an ad shows.
 */
public final class LayoutNative51PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RelativeLayout infoLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ConstraintLayout placeholderContent;

    public LayoutNative51PlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout infoLayout, @NonNull FrameLayout adContainer, @NonNull ConstraintLayout placeholderContent) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.infoLayout = infoLayout;
        this.adContainer = adContainer;
        this.placeholderContent = placeholderContent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative51PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative51PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies LayoutParams here. Attaching is a separate addView, so bind
        // always receives the inflated root, not the parent.
        View root = inflater.inflate(R.layout.layout_native_51_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative51PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Checks run in field order and stop at the first miss. If infoLayout and adContainer are
        // both absent, the message names only infoLayout; once infoLayout is added, a second run
        // would then report adContainer.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.placeholderContent;
            ConstraintLayout placeholderContent = ViewBindings.findChildViewById(rootView, id);
            if (placeholderContent == null) {
                break missingId;
            }

            // rootView is cast, not looked up, so a root that is not a ConstraintLayout throws
            // ClassCastException even when all four children are present.
            return new LayoutNative51PlaceholderBinding((ConstraintLayout) rootView, contentLayout, infoLayout, adContainer, placeholderContent);
        }
        // Reached only through a break, so id still holds the last id tried, which is the missing
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
