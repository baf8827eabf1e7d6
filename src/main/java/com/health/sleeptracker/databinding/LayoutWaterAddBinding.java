/*
 * Binds an inflated layout with a RelativeLayout root and two AppCompatImageView children. bind
 * checks both images by ID in order. The root itself fills both the rootLayout and innerLayout
 * fields, so both fields refer to one view. Both inflate overloads pass their result to bind, and
 * getRoot returns the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWaterAddBinding implements ViewBinding {
    public final AppCompatImageView firstImage;
    public final RelativeLayout innerLayout;
    public final RelativeLayout rootLayout;
    public final AppCompatImageView secondImage;

    /**
     * The fourth parameter, not the second, fills innerLayout; the two images take the middle
     * positions in order.
     */
    public LayoutWaterAddBinding(RelativeLayout relativeLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout2) {
        this.rootLayout = relativeLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.innerLayout = relativeLayout2;
    }

    @NonNull
    public static LayoutWaterAddBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWaterAddBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflates without attaching so the result is the layout's root. When z is true, viewGroup
        // must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(2131624979, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWaterAddBinding bind(@NonNull View view) {
        // The first image is checked, then the second; i names whichever is missing when the
        // exception is thrown.
        int i = 2131429181;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131429181);
        if (appCompatImageView != null) {
            i = 2131429182;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131429182);
            if (appCompatImageView2 != null) {
                // The same root object is passed twice, so when built through bind, rootLayout and
                // innerLayout are one view, and a change made through either field affects the
                // same layout.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                return new LayoutWaterAddBinding(relativeLayout, appCompatImageView, appCompatImageView2, relativeLayout);
            }
        }
        // The message carries the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
