/*
 * Holds typed references to the five required child views of layout_achieve_type, two of them
 * RecyclerViews, plus the root ConstraintLayout. inflate builds the tree from
 * R.layout.layout_achieve_type and passes the root to bind. bind looks up each child in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;

/**
 * Binding for layout_achieve_type (added: the screen code uses these views).
 */
public final class LayoutAchieveTypeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View clickView;

    @NonNull
    public final RecyclerView rvLevel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvRemain;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the references unchecked; bind validates them first, so a new view added to the
     * layout needs a field, a parameter here and a lookup in bind, all kept in the same order.
     */
    public LayoutAchieveTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView, @NonNull RecyclerView rvLevel, @NonNull RecyclerView recyclerView, @NonNull TextView tvRemain, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.rvLevel = rvLevel;
        this.recyclerView = recyclerView;
        this.tvRemain = tvRemain;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAchieveTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAchieveTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without being attached and then added by hand only when
        // attachToParent is true; passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_achieve_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAchieveTypeBinding bind(@NonNull View rootView) {
        int id;
        // Every break lands on the error path after this block, with id naming the lookup that
        // failed.
        missingId: {
            id = R.id.clickView;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.rvLevel;
            // rvLevel and recyclerView are both RecyclerViews, so swapping them in the constructor
            // call below would still compile but bind each field to the wrong list.
            RecyclerView rvLevel = ViewBindings.findChildViewById(rootView, id);
            if (rvLevel == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvRemain;
            TextView tvRemain = ViewBindings.findChildViewById(rootView, id);
            if (tvRemain == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException after
            // all five lookups succeed.
            return new LayoutAchieveTypeBinding((ConstraintLayout) rootView, clickView, rvLevel, recyclerView, tvRemain, tvTitle);
        }
        // Example: if clickView and rvLevel exist but recyclerView does not, id equals
        // R.id.recyclerView at the break, so the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
