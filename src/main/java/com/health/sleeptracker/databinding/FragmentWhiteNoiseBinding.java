/*
 * Gives the white noise fragment typed access to the tab indicator and pager of
 * fragment_white_noise. bind looks up the MagicIndicator and the ViewPager2 by id and returns the
 * binding, or throws naming the first one not found. Linking the indicator to the pager is left to
 * whatever code holds this binding.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.health.sleeptracker.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for fragment_white_noise (added: the screen code uses these views).
 */
public final class FragmentWhiteNoiseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentWhiteNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach false keeps the returned view as the layout root; attachToParent adds it
        // afterwards and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_white_noise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.magicIndicator;
            // If the layout has a view of another class under this id, this assignment throws
            // ClassCastException instead of the missing-view error.
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // This lookup is reached only when magicIndicator was found; a missing pager leaves id
            // at R.id.viewPager.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentWhiteNoiseBinding((ConstraintLayout) rootView, magicIndicator, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
