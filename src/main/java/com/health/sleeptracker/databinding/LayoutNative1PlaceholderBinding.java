/*
 * Wraps an inflated layout_native_1_placeholder tree in typed view references. The inflate
 * overloads inflate the layout without attaching, optionally add it to the parent, and pass the
 * root to bind. bind insists only on adContent and loadingView and throws NullPointerException for
 * whichever is absent first. The other five children are looked up without checks, so their fields
 * hold null when the layout lacks them. rootView and rootLayout end up as the same object.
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
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Binding for the small native-ad placeholder included by record, walk and water screens. rootLayout is the root itself;
 * adContent receives the ad view and loadingView shows until the ad answers.
 */
public final class LayoutNative1PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout adContent;

    @NonNull
    public final View loadingView;

    @NonNull
    public final FrameLayout adContentLayout;

    @NonNull
    public final AppCompatImageView placeholderImage;

    @NonNull
    public final View background;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final View adView;

    public LayoutNative1PlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout adContent, @NonNull View loadingView, @NonNull FrameLayout adContentLayout, @NonNull AppCompatImageView placeholderImage, @NonNull View background, @NonNull FrameLayout adContainer, @NonNull View adView) {
        this.rootView = rootView;
        this.adView = adView;
        this.adContainer = adContainer;
        this.background = background;
        this.placeholderImage = placeholderImage;
        this.adContentLayout = adContentLayout;
        this.rootLayout = rootLayout;
        this.adContent = adContent;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNative1PlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for its LayoutParams. When attachToParent is true the view is
        // added after inflation, so the view handed to bind is always the placeholder root itself.
        View root = inflater.inflate(R.layout.layout_native_1_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative1PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Only these first two lookups can break out of the block, so after the block id always
        // names adContent or loadingView.
        missingId: {
            id = R.id.adContent;
            FrameLayout adContent = ViewBindings.findChildViewById(rootView, id);
            if (adContent == null) {
                break missingId;
            }

            id = R.id.loadingView;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // From here the lookups are unchecked: a missing adContentLayout, placeholderImage,
            // background, adContainer or adView is stored as null, and bind still returns
            // normally.
            FrameLayout adContentLayout = ViewBindings.findChildViewById(rootView, R.id.adContentLayout);

            AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, R.id.placeholderImage);

            View background = ViewBindings.findChildViewById(rootView, R.id.background);

            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);

            View adView = ViewBindings.findChildViewById(rootView, R.id.adView);

            // The root is cast to ConstraintLayout once for each root field. A layout whose root
            // is another type fails here with ClassCastException after all the lookups have run.
            return new LayoutNative1PlaceholderBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, adContent, loadingView, adContentLayout, placeholderImage, background, adContainer, adView);
        }
        // getResourceName turns the int id into its package:id/name form; for example, an absent
        // loadingView yields a message ending in id/loadingView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
