/*
 * Binds an inflated layout with a ConstraintLayout root, one AppCompatImageView and two
 * AppCompatTextView children, and keeps all of them as fields. bind looks them up in the order
 * image, first text, second text, and throws a NullPointerException naming the first ID it cannot
 * find. Both inflate overloads pass their result to bind, and getRoot returns the root.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWeatherBinding implements ViewBinding {
    public final AppCompatImageView iconImage;
    public final AppCompatTextView secondText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView firstText;

    /**
     * The third parameter fills firstText and the fourth fills secondText, even though the field
     * declarations list secondText first.
     */
    public LayoutWeatherBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.iconImage = appCompatImageView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }

    @NonNull
    public static LayoutWeatherBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutWeatherBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the returned View is the inflated root. A true z then needs a
        // non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(2131624981, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutWeatherBinding bind(@NonNull View view) {
        // i tracks the ID under lookup. If the second lookup fails, i is 2131430989 when the
        // exception is built.
        int i = 2131429185;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131429185);
        if (appCompatImageView != null) {
            i = 2131430989;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131430989);
            if (appCompatTextView != null) {
                i = 2131431020;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131431020);
                if (appCompatTextView2 != null) {
                    // The cast requires the given view to be a ConstraintLayout, or it throws
                    // ClassCastException.
                    return new LayoutWeatherBinding((ConstraintLayout) view, appCompatImageView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        // Builds the message from the resource name of the ID left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
