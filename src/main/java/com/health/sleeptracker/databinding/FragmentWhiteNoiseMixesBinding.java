/*
 * Gives the white noise mixes fragment typed access to its list, a nested no-network binding and a
 * banner container from fragment_white_noise_mixes. bind finds them in that order. It takes the
 * list, then the included error layout's root (wrapped by LayoutCommonNoNetworkBinding.bind), then
 * the banner FrameLayout. Any id that is not found throws with its resource name.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for fragment_white_noise_mixes (added: the screen code uses these views).
 */
public final class FragmentWhiteNoiseMixesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * This field is a nested binding built from the view found under R.id.clError, not a view
     * itself.
     */
    @NonNull
    public final LayoutCommonNoNetworkBinding clError;

    @NonNull
    public final FrameLayout flBanner;

    public FragmentWhiteNoiseMixesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LayoutCommonNoNetworkBinding clError, @NonNull FrameLayout flBanner) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.clError = clError;
        this.flBanner = flBanner;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseMixesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhiteNoiseMixesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation returns the layout root for bind; attachToParent true then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_white_noise_mixes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseMixesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.clError;
            View clErrorView = ViewBindings.findChildViewById(rootView, id);
            if (clErrorView == null) {
                break missingId;
            }
            // The nested bind runs before flBanner is checked, so anything it throws surfaces even
            // when the banner is also missing.
            LayoutCommonNoNetworkBinding clError = LayoutCommonNoNetworkBinding.bind(clErrorView);

            // id is reassigned only here, so a missing banner reports flBanner and not clError.
            id = R.id.flBanner;
            FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
            if (flBanner == null) {
                break missingId;
            }

            // Both the fragment root and the constructor's order matter: the root must be a
            // ConstraintLayout, and the arguments follow the declared field order.
            return new FragmentWhiteNoiseMixesBinding((ConstraintLayout) rootView, recyclerView, clError, flBanner);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
