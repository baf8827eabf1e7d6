/*
 * Exposes the privacy policy layout's root, back icon and web view as typed fields. The inflate
 * overloads inflate the layout and call bind, which requires both child views and throws, naming
 * the first one missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for the privacy policy page: back icon and the web view showing the policy.
 */
public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final WebView webView;

    public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView imageView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root, which bind needs; attaching to
        // a non-null parent happens separately.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The layout ids are written image_view and web_view while the fields use camelCase,
            // so an error message shows the underscored name.
            id = R.id.image_view;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout for both rootView and rootLayout.
            return new ActivityPrivacyBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imageView, webView);
        }
        // Reached only by a break, with id holding the view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
