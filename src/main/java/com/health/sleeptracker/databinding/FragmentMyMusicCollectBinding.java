/*
 * Binds the fragment_my_music_collect layout. inflate builds the tree, and bind finds the required
 * children and wraps them in this holder. The included empty-state layout is exposed as its own
 * LayoutEmptyBinding rather than a raw View, so callers reach its inner views through that nested
 * binding. bind throws if the root is not a FrameLayout or either child is missing.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

public final class FragmentMyMusicCollectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LayoutEmptyBinding emptyBinding;

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentMyMusicCollectBinding(@NonNull FrameLayout rootView,
            @NonNull LayoutEmptyBinding emptyBinding, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyMusicCollectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false applies the parent's layout params while leaving
        // attachment to the check below.
        View root = inflater.inflate(R.layout.fragment_my_music_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyMusicCollectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            // The found View is handed to LayoutEmptyBinding.bind, so the nested binding treats
            // the included layout's root as its own root.
            LayoutEmptyBinding binding_emptyView = LayoutEmptyBinding.bind(emptyView);

            // The RecyclerView is looked up under ID list, not recyclerView; id now holds list, so
            // a null result names it in the exception.
            id = R.id.list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentMyMusicCollectBinding((FrameLayout) rootView, binding_emptyView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
