/*
 * Wraps an inflated layout in a holder that exposes its root ConstraintLayout and three of its
 * child views as final fields. Callers can inflate the layout through either inflate overload, or
 * pass an already inflated view to bind. Both routes end in bind, which looks up each required
 * child by ID and throws a NullPointerException naming the first one it cannot find. Once built,
 * the holder never changes, and getRoot returns the root it was given.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutVipSoundBinding implements ViewBinding {
    public final ImageView imageView;
    public final LinearLayoutCompat linearLayout;
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    /**
     * Stores the views exactly as passed, with no lookup or check, so only instances built through
     * bind are known to have found every child.
     */
    public LayoutVipSoundBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.rootLayout = constraintLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayoutCompat;
        this.textView = textView;
    }

    @NonNull
    public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the new layout's own root rather than the
        // parent, while viewGroup still lets the inflater build layout params for it. When z is
        // true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(2131624976, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutVipSoundBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so a failed lookup leaves the right ID
        // for the message. The order is image, second image, linear layout, text view, and the
        // first missing one ends the chain.
        int i = 2131428792;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428792);
        if (imageView != null) {
            i = 2131428982;
            // This child must exist, but no field keeps it.
            if (((ImageView) ViewBindings.findChildViewById(view, 2131428982)) != null) {
                i = 2131429394;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, 2131429394);
                if (linearLayoutCompat != null) {
                    i = 2131430386;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131430386);
                    if (textView != null) {
                        // The cast requires the given view to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return new LayoutVipSoundBinding((ConstraintLayout) view, imageView, linearLayoutCompat, textView);
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the numeric ID in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
