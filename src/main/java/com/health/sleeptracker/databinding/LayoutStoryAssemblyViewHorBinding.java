/*
 * Binds the layout_story_assembly_view_hor layout, exposing its ConstraintLayout root, a
 * BoldTextView title and a RecyclerView list. The inflate overloads create the view hierarchy and
 * hand its root to bind, which checks the children by id in a fixed order and throws a
 * NullPointerException naming the first one missing.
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

public final class LayoutStoryAssemblyViewHorBinding implements ViewBinding {
@NonNull
    public final ConstraintLayout root;

/**
 * Refers to the same view object as root, because bind fills both from rootView.
 */
@NonNull
    public final ConstraintLayout contentLayout;

@NonNull
    public final BoldTextView title;

@NonNull
    public final RecyclerView list;

public LayoutStoryAssemblyViewHorBinding(@NonNull ConstraintLayout root,
                                          @NonNull ConstraintLayout contentLayout, @NonNull BoldTextView title,
                                          @NonNull RecyclerView list) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.title = title;
    this.list = list;
}

@Override
    @NonNull
    public View getRoot() {
    return root;
}

@NonNull
    public static LayoutStoryAssemblyViewHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
    public static LayoutStoryAssemblyViewHorBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view; parent, when given, only
    // supplies layout params until addView below.
    View root = inflater.inflate(R.layout.layout_story_assembly_view_hor, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
    public static LayoutStoryAssemblyViewHorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
        // contentLayout is taken from rootView itself rather than found by id, so it needs no
        // missing-view check and cannot trigger the exception.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

        // Each lookup below sets id before searching, so a break leaves id on the view that was
        // not found; e.g. a missing list means title and tv2 were found and the message names
        // list.
        id = R.id.title;
        BoldTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        id = R.id.tv2;
        BoldTextView tv2 = ViewBindings.findChildViewById(rootView, id);
        if (tv2 == null) {
            break missingId;
        }

        id = R.id.list;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            break missingId;
        }

        return new LayoutStoryAssemblyViewHorBinding((ConstraintLayout) rootView, contentLayout,
            title, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
