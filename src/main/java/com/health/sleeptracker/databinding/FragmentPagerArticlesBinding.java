/*
 * Binds the fragment_pager_articles layout, whose LinearLayout root holds a content frame, a
 * RecyclerView and a NetErrorView. inflate builds the tree from that layout and passes it to bind.
 * bind looks up the three children in order and returns a holder with one final field per view.
 * The first missing child ends the search and is reported by ID in a NullPointerException.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.NetErrorView;

public final class FragmentPagerArticlesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NetErrorView netErrorView;

    public FragmentPagerArticlesBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull RecyclerView recyclerView,
            @NonNull NetErrorView netErrorView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
        this.netErrorView = netErrorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPagerArticlesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPagerArticlesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_pager_articles, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPagerArticlesBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path below,
        // with id still set to that lookup's ID.
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.netErrorView;
            NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
            if (netErrorView == null) {
                break missingId;
            }

            // Casting rootView to LinearLayout holds only when bind is given this layout's root;
            // passing another view fails with a ClassCastException.
            return new FragmentPagerArticlesBinding((LinearLayout) rootView, contentFrame,
                    recyclerView, netErrorView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
