/*
 * Gives the all-sounds white noise fragment typed access to its list and a nested empty-state
 * binding from fragment_white_noise_all. bind finds the list, then finds the included empty
 * layout's root by id and wraps that root with LayoutEmptyBinding.bind. A missing id throws,
 * naming that id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for fragment_white_noise_all (added: the screen code uses these views).
 */
public final class FragmentWhiteNoiseAllBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    public FragmentWhiteNoiseAllBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LayoutEmptyBinding layoutEmpty) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.layoutEmpty = layoutEmpty;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWhiteNoiseAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so bind gets the layout root; a true attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_white_noise_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWhiteNoiseAllBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.layoutEmpty;
            // The included layout's root is fetched as a plain View and checked before the nested
            // bind, so a missing include is reported under layoutEmpty's id.
            View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmptyView == null) {
                break missingId;
            }
            // The nested binding is built from that root; anything LayoutEmptyBinding.bind throws
            // passes through unchanged rather than via the message below.
            LayoutEmptyBinding layoutEmpty = LayoutEmptyBinding.bind(layoutEmptyView);

            // The cast requires the fragment layout's root to be a ConstraintLayout.
            return new FragmentWhiteNoiseAllBinding((ConstraintLayout) rootView, recyclerView, layoutEmpty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
