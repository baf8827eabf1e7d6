/*
 * Binds the fragment_news layout. Its RelativeLayout root holds a content frame, an image, a text
 * view, a swipe-to-refresh list, a placeholder view and a network error view. Both inflate
 * overloads build the tree and hand it to bind, which resolves seven required children in a fixed
 * order and passes them to the constructor. The first child that cannot be found stops the lookups
 * and raises a NullPointerException naming its ID, so callers get either a fully populated binding
 * or none.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.widget.NetErrorView;
import com.ui.basers.widget.ThinTextView;

public final class FragmentNewsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ThinTextView textView;

    /**
     * Typed as plain View, so any widget carrying ID placeholderView satisfies the lookup.
     */
    @NonNull
    public final View placeholderView;

    @NonNull
    public final NetErrorView netErrorView;

    public FragmentNewsBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull ThinTextView textView, @NonNull View placeholderView,
            @NonNull NetErrorView netErrorView) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.placeholderView = placeholderView;
        this.netErrorView = netErrorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; with false the root stays unattached until
        // the addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewsBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID into id before its lookup and breaks out on null; e.g. if the
        // first four children exist but textView does not, id equals R.id.textView at the break
        // and the message names it.
        missingId: {
            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            ThinTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.placeholderView;
            View placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.netErrorView;
            NetErrorView netErrorView = ViewBindings.findChildViewById(rootView, id);
            if (netErrorView == null) {
                break missingId;
            }

            // The cast assumes rootView is this layout's RelativeLayout root; any other root type
            // fails here with a ClassCastException.
            return new FragmentNewsBinding((RelativeLayout) rootView, contentFrame, imageView,
                    recyclerView, swipeRefreshLayout, textView, placeholderView, netErrorView);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
