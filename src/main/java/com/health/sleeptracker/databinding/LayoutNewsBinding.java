/*
 * Binds the layout_news layout and keeps its root, a RecyclerView list and two text views.
 * inflate() inflates detached, optionally attaches through addView, and then calls bind(). bind()
 * looks up the three children in order and stores all of them. The first one not found aborts
 * binding with a NullPointerException naming its resource.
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
import com.ui.basers.widget.BoldTextView;

public final class LayoutNewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Taken from the view with id newsList.
     */
    @NonNull
    public final RecyclerView newsList;

    @NonNull
    public final BoldTextView primaryText;

    @NonNull
    public final BoldTextView secondaryText;

    public LayoutNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView newsList,
            @NonNull BoldTextView primaryText, @NonNull BoldTextView secondaryText) {
        this.rootView = rootView;
        this.newsList = newsList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // If attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewsBinding bind(@NonNull View rootView) {

        // id tracks the current lookup, so after a break it names the first missing child.
        int id;
        missingId: {
            id = R.id.newsList;
            RecyclerView newsList = ViewBindings.findChildViewById(rootView, id);
            if (newsList == null) {
                break missingId;
            }

            id = R.id.primaryText;
            // The found view is cast to BoldTextView through the generic return type, so a view of
            // another class under this id throws ClassCastException here.
            BoldTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            BoldTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // All three children are stored. The cast throws ClassCastException if the root is not
            // a ConstraintLayout.
            return new LayoutNewsBinding((ConstraintLayout) rootView, newsList, primaryText, secondaryText);
        }
        // For example, if secondaryText is absent, the message ends in "id/secondaryText".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
